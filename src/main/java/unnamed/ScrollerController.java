package unnamed;

/**
 * What a ScrollingListItem's marquee thread asks: whether it may go on, and how to repaint.
 */
public interface ScrollerController {
	/**
	 * false stops the marquee, e.g. while the panel is not on screen.
	 */
	boolean canScroll();

	void redraw();
}
