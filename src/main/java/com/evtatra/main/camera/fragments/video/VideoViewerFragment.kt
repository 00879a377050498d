package com.evtatra.main.camera.fragments.video

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.account.BasePresenter
import app.account.LoginPresenter
import app.click.ClickDispatcher3
import app.listeners.DispatchClickListener
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentVideoViewerBinding
import kotlin.jvm.internal.Ref

/**
 * Plays the video just recorded, in a loop. The first icon goes back to the camera; the second
 * posts the video's path to the screen that opened the camera and closes it.
 */
class VideoViewerFragment : BaseMVPFragment<FragmentVideoViewerBinding, BasePresenter>() {

    val lazyArgs = navArgs<VideoViewerFragmentArgs>()

    override fun createPresenter(): BasePresenter {
        return LoginPresenter()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVideoViewerBinding {
        return FragmentVideoViewerBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // The code the opener passed under "result_key" is sent back with the path; -1 when absent.
        val code = Ref.IntRef()
        code.element = requireActivity().intent.getIntExtra("result_key", -1)
        val videoView = binding!!.videoView
        videoView.setVideoURI(lazyArgs.value.uri)
        videoView.setOnPreparedListener { it.isLooping = true }
        videoView.start()
        binding!!.firstImage.setOnClickListener(ClickDispatcher3(this, 2))
        binding!!.secondImage.setOnClickListener(DispatchClickListener(code, this, 0))
    }

    /**
     * Playback stops with the view, so leaving the screen releases the player.
     */
    override fun onDestroyView() {
        binding?.videoView?.stopPlayback()
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
