// The provider the dApp browser injects into each page (Web3BrowserBridge reads this asset):
// window.ethereum sends each request through the bridge's postMessage and is answered by
// LanreRexIOSWallet.executeCallback(id, {result} | {error}) from the app.
(function () {
  var pending = {};
  var nextId = 1;
  var bridge = null;
  var listeners = {};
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
      return new Promise(function (resolve, reject) {
        var id = nextId++;
        pending[id] = { resolve: resolve, reject: reject };
        bridge.postMessage({ id: id, jsonrpc: '2.0', method: args.method, params: args.params || [] });
      });
    },
    on: function (name, f) { (listeners[name] = listeners[name] || []).push(f); return window.ethereum; },
    removeListener: function (name, f) { listeners[name] = (listeners[name] || []).filter(function (g) { return g !== f; }); }
  };
})();
