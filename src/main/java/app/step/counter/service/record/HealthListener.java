package app.step.counter.service.record;

public interface HealthListener {

    /** The entry of name on day now holds value; created when it is new. */
    void onProgramChanged(String name, long day, long value, boolean created);
}
