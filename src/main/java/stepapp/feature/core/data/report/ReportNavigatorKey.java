package stepapp.feature.core.data.report;

/**
 * Key of the report screen that the "pull_report" scene opens.
 */
public interface ReportNavigatorKey {
}
