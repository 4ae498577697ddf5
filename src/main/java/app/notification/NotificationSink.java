package app.notification;

import base.framework.api.Component;

/**
 * Component that shows the app's notifications.
 */
public interface NotificationSink extends Component {
}
