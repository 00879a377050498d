/*
 * Receives ExploreBindLinkes data-request events and holds its NodeSelectListener.
 */
package com.evtatra.main.explore.activity

import com.evtatra.main.explore.pop.ExploreBindLinkes

class RequestDataCallback(val nodeSelectListener: NodeSelectListener):
    ExploreBindLinkes.OnRequestDataListener
