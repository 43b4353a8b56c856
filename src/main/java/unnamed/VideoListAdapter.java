package unnamed;

/**
 * Type of ActivityAllOption's callerVideoAdapter field, which nothing assigns or reads: the home
 * screen shows its videos in four fixed cards instead of a list.
 */
public class VideoListAdapter {
}
