package lib.core.impl;

/**
 * The root of the app's presenters.
 */
public class BasePresenter<T> {
}
