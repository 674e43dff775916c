/*
 * Wraps a state subject and pushes an Initialized event into it at construction. subscribe
 * forwards observers to that subject, so what a late subscriber receives depends on StateSubject.
 */
package app.sign;

import hm.SignClientState;

public final class SignClientWrapper implements SignClientState {

  public final StateSubject store;

  public SignClientWrapper() {
    StateSubject subject = new StateSubject(0);
    store = subject;
    store.onNext(SignClientState.Event.Initialized.INSTANCE);
  }

  @Override
  public final void subscribe(kf0.b_2<? super SignClientState.Event> observer) {
    store.subscribe(observer);
  }
}
