package app.audio;

/** Key of the audio source in ServiceRegistry. */
public interface AudioSource {
}
