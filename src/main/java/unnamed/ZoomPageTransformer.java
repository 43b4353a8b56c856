package unnamed;

/**
 * Shrinks and fades the pages beside the centre one, so the current card stands out and its
 * neighbours peek in smaller at the sides: the fading PageTransformer of the dialer pagers.
 */
public class ZoomPageTransformer extends PageTransformer {
}
