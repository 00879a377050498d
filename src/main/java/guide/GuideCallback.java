/*
 * Declares two callbacks, one for a guide being shown, one for removal.
 */
package guide;

public interface GuideCallback {

	void onShown();
	
	void onRemoved();
}
