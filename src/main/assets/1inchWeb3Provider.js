// The provider the dApp browser injects into each page (Web3BrowserBridge reads this asset):
// window.ethereum sends each request that the bridge handles through its postMessage and is answered by
// LanreRexIOSWallet.executeCallback(id, {result} | {error}) from the app; any other request goes to the
// chain's node (rpcUrl, from init and chainChanged) as JSON-RPC and is answered with the node's reply.
(function () {
  var pending = {};
  var nextId = 1;
  var bridge = null;
  var listeners = {};
  // The methods that Web3BrowserBridge answers.
  var bridged = ['eth_accounts', 'eth_requestAccounts', 'eth_coinbase', 'eth_chainId', 'net_version', 'eth_call',
    'eth_getTransactionCount', 'eth_signTransaction', 'eth_sendTransaction', 'eth_sendRawTransaction', 'eth_sign',
    'personal_sign', 'eth_signTypedData', 'eth_signTypedData_v4'];
  function emit(name, value) { (listeners[name] || []).forEach(function (f) { f(value); }); }
  var wallet = {
    init: function (rpcUrl, postBridge) { bridge = postBridge; wallet.rpcUrl = rpcUrl; },
    executeCallback: function (id, response) {
      var p = pending[id];
      if (!p) return;
      delete pending[id];
      if (response && response.error) p.reject(response.error); else p.resolve(response ? response.result : null);
    },
    accountChanged: function (address) { emit('accountsChanged', [address]); },
    chainChanged: function (chainId, rpcUrl) { wallet.rpcUrl = rpcUrl; emit('chainChanged', '0x' + Number(chainId).toString(16)); }
  };
  window.LanreRexIOSWallet = wallet;
  window.ethereum = {
    isMetaMask: true,
    request: function (args) {
      var message = { id: nextId++, jsonrpc: '2.0', method: args.method, params: args.params || [] };
      if (bridged.indexOf(args.method) < 0) {
        return fetch(wallet.rpcUrl, { method: 'POST', headers: { 'Content-Type': 'application/json' }, body: JSON.stringify(message) })
          .then(function (reply) { return reply.json(); })
          .then(function (response) { if (response.error) throw response.error; return response.result; });
      }
      return new Promise(function (resolve, reject) {
        pending[message.id] = { resolve: resolve, reject: reject };
        bridge.postMessage(message);
      });
    },
    on: function (name, f) { (listeners[name] = listeners[name] || []).push(f); return window.ethereum; },
    removeListener: function (name, f) { listeners[name] = (listeners[name] || []).filter(function (g) { return g !== f; }); }
  };
})();
