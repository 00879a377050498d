/*
 * Factory that creates TestDataViewModel using the shared TestRepository.inst.
 */
package com.evtatra.main.widget.image.business

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.evtatra.main.widget.image.data.TestRepository

class TestDataViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repository = TestRepository.inst
        // isAssignableFrom also accepts a supertype of TestDataViewModel; any other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(TestDataViewModel::class.java)) {
            return TestDataViewModel(repository) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
