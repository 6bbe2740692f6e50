/*
 * Full-screen viewer that pages through a teacher's pictures and videos. initEventAndData reads
 * the start position, the item list and the autoPlay and landscape flags from the launching
 * intent, then hands them to the pager adapter. The "n/total" label is drawn once for the start
 * page and updated by the page listener set in setListener. If the network is down at start, an
 * error view covers the content, and its retry button only removes that view once a connection is
 * present.
 */
package com.garrora.xes.business.ucenter.teacherinfo.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherInfo.TeacherElegant
import com.garrora.xes.app.common.utils.NetworkUtil
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.business.ucenter.R
import com.garrora.xes.business.ucenter.teacherinfo.adapter.PicAndVideoFragmentAdapter
import com.garrora.xes.business.ucenter.teacherinfo.base.BasePicAndVideoActivity
import com.garrora.xes.business.ucenter.widget.MultiTouchViewPager
import kotlinx.android.synthetic.main.activity_teacher_pic_and_video.*

/**
 * description: 图片，视频查看页面
 */
class PicAndVideoActivity : BasePicAndVideoActivity() {
	// Start page from the "position" extra, defaulting to 0.
	private var position:Int = 0
	private var mList: ArrayList<TeacherElegant>? = null
	private var autoPlay: Boolean = false
	private var landscape: Boolean = false


	override fun getLayout(): Int {
		return R.layout.activity_teacher_pic_and_video
	}

	override fun initEventAndData() {
		position = intent.getIntExtra("position",0)
		// If the "elegantList" extra is missing, the nullable cast gives null and the pager is
		// built with a null list.
		mList = intent.getSerializableExtra("elegantList") as ArrayList<TeacherElegant>?
		autoPlay = intent.getBooleanExtra("autoPlay", false)
		landscape = intent.getBooleanExtra("landscape", false)
			multi_viewpager_pic_video.setAdapter(PicAndVideoFragmentAdapter(supportFragmentManager,mList, autoPlay, landscape))
			multi_viewpager_pic_video.currentItem = position
			// Setting currentItem in code isn't relied on to update the label, so the label for
			// the first page is set directly here.
			setIndexInfo(position)

		// The pager is already set up, so the error view covers it rather than taking its place.
		if (!NetworkUtil.isNetAvailable(this)) {
			showError(getString(R.string.ucenter_net_error), R.drawable.ic_common_connect_error, "", object : View.OnClickListener {
				override fun onClick(v: View?) {
					// A retry while still offline only shows a toast and keeps the error view up;
					// nothing is loaded again.
					if (!NetworkUtil.isNetAvailable(this@PicAndVideoActivity)) {
						ToastUtil.show(this@PicAndVideoActivity, getString(R.string.ucenter_net_error))
					} else {
						showContent()
					}
				}
			})
		}
	}

	override fun setListener() {
		multi_viewpager_pic_video.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
			override fun onPageScrollStateChanged(state: Int) {
			}

			override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
			}

			override fun onPageSelected(position: Int) {
				setIndexInfo(position)
			}

		})

		btn_pic_video_close.setOnClickListener { finish() }
	}

	private fun setIndexInfo(position: Int) {
		mList?.let {
			// With 5 items at position 2 the label reads "3/5". A single item hides the label, and
			// a null list leaves it unchanged.
			if (it.size > 1) {
				tv_pic_video_index.setText("${position + 1}/${mList?.size}")
				tv_pic_video_index.visibility = View.VISIBLE
			} else {
				tv_pic_video_index.visibility = View.GONE
			}
		}

	}
}
