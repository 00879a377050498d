/*
 * Wraps a read-only reference to a nullable ResourcesBean.Resources list.
 */
package app.model

import com.evtatra.main.explore.request.ResourcesBean

class ResourceList(
  val resources: List<ResourcesBean.Resources>?
)
