/*
 * Receives ExploreBindLinkes clear-link events and holds its NodeSelectListener.
 */
package com.evtatra.main.explore.activity

import com.evtatra.main.explore.pop.ExploreBindLinkes

class ClearLinkesCallback(val nodeSelectListener: NodeSelectListener):
    ExploreBindLinkes.OnClearLinkesListener
