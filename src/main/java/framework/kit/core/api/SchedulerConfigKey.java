package framework.kit.core.api;

/**
 * Key of the one-shot task executor.
 */
public interface SchedulerConfigKey {
}
