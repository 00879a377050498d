/*
 * Holds the data that describes one feedback resource.
 */
package com.evtatra.main.acfeedback.api

import androidx.annotation.Keep
import app.legal.ApiConfig

class FeedBackHelper : ApiConfig() {

    @Keep
    class Resource {
        var spaceId: String = ""
        var userId: String = ""
        var refId: String = ""
        var resourceName: String = ""
        var storageKey: String = ""
        var storageLocation: String = ""
        var storageLocationType: Int = 2
        var resourceSize: Int = 0
        var resourceType: Int = 0
        var timeLength: Int = 0
    }
}
