package kitty.one.stroke.cute.common.model.simple;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * All callbacks are empty, so a subclass overrides only the ones it needs. An error that the
 * subclass does not handle is dropped.
 */
public class SimpleObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
