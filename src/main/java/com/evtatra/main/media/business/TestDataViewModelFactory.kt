package com.evtatra.main.media.business

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evtatra.main.media.data.TestRepository

/**
 * Only TestDataViewModel can be built; any other class throws IllegalArgumentException.
 */
internal class TestDataViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The repository is fetched before the class check, so the lazy instance is made even
        // for an unknown class.
        val repository = TestRepository.instanceLazy.value
        if (modelClass.isAssignableFrom(TestDataViewModel::class.java)) {
            return TestDataViewModel(repository) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
