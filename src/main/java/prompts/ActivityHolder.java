package prompts;

/**
 * Marks the activity that runs the start-up checks (MainActivity); it is the checks' host.
 */
public interface ActivityHolder {
}
