package app.home;

/**
 * Binder contract: subclasses fill their views from a BadgeItemData.
 */
public abstract class BadgeViewBinder {
    public abstract void bindData(BadgeItemData data);
}
