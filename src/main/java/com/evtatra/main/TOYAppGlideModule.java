/*
 * Empty subclass of Glide's AppGlideModule with no registry or option overrides.
 */
package com.evtatra.main;

import com.bumptech.glide.module.AppGlideModule;

public class TOYAppGlideModule extends AppGlideModule {
}
