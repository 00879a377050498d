/*
 * Single callback receiving an inflated view together with a Controller.
 */
package guide;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public interface GuideLayoutListener {
	
	void onLayoutInflated(View view, Controller controller);
}
