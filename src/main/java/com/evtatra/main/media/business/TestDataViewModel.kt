/*
 * ViewModel that only keeps the TestRepository passed to its constructor.
 */
package com.evtatra.main.media.business

import androidx.lifecycle.ViewModel
import com.evtatra.main.media.data.TestRepository

internal class TestDataViewModel(
    val testDataRepository: TestRepository
) : ViewModel() {
}
