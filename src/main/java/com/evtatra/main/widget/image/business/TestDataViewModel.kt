/*
 * ViewModel that only checks, when built, that its repository is non-null; it stores nothing.
 */
package com.evtatra.main.widget.image.business

import androidx.lifecycle.ViewModel

import com.evtatra.main.widget.image.data.TestRepository

import java.util.Objects

class TestDataViewModel(repository: TestRepository) : ViewModel() {

    init {
        Objects.requireNonNull(repository)
    }
}
