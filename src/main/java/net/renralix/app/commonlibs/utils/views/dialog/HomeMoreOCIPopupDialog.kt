/*
 * Shows a bottom-sheet menu of actions for one tree item and reports the chosen action to a
 * HomeMorePopupCallback. The constructor registers the view with an XPopup builder that dims and
 * blurs what lies behind it. When the popup builds its content, onCreate binds the layout, then
 * initViews fills the horizontal action list and colours every row from appThemeModel, then
 * initClick wires each control to its callback. The binding and the adapter are shared state, so
 * this order is required: initClick dereferences the adapter that initActionAdapter creates, and
 * both need binding to be set first.
 */
package net.renralix.app.commonlibs.utils.views.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.drawable.DrawableCreator
import net.renralix.app.commonlibs.R
import net.renralix.app.commonlibs.base.actions.MMKVAction
import net.renralix.app.commonlibs.base.actions.ResourceAction
import net.renralix.app.commonlibs.base.adapter.HomeMoreActionDialogAdapter
import net.renralix.app.commonlibs.base.interfaces.dialog.HomeMorePopupCallback
import net.renralix.app.commonlibs.basebean.local.HomeMoreActionBean
import net.renralix.app.commonlibs.basebean.respone.TreeListResponse
import net.renralix.app.commonlibs.databinding.PopupHomeMoreOciActionBinding
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.events.setSingleClickListener
import net.renralix.app.commonlibs.utils.FeaturesUtils
import net.renralix.app.commonlibs.utils.ScreenUtil

/**
 * The view has only a code-side constructor taking the tree item and the callback, so it cannot be
 * inflated from XML; the lint warning about that is suppressed.
 */
@SuppressLint("ViewConstructor")
class HomeMoreOCIPopupDialog(
	context: Context,
	private val treeResponseBean: TreeListResponse,
	private val homeMorePopupCallback: HomeMorePopupCallback
) :
	BottomPopupView(context), ResourceAction, MMKVAction {

	init {
		// asCustom attaches the builder's shadow and blur options to this popup; the returned
		// popup object is not kept here.
		XPopup.Builder(context).hasShadowBg(true)
			.hasBlurBg(true)
			.asCustom(this)
	}

	/**
	 * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
	 */
	lateinit var binding: PopupHomeMoreOciActionBinding

	private var homeMoreActionDialogAdapter: HomeMoreActionDialogAdapter? = null

	/**
	 * 操作弹窗
	 */
	@SuppressLint("NotifyDataSetChanged")
	private fun initActionAdapter() {

		// The adapter is created once and reused, so a second call keeps the same instance instead
		// of replacing it.
		if (homeMoreActionDialogAdapter == null) {
			homeMoreActionDialogAdapter = HomeMoreActionDialogAdapter()
		}

		// A new horizontal layout manager is set on every call, which lays the action icons out in
		// one scrolling row.
		binding.rvAction.layoutManager = LinearLayoutManager(activity()).apply {
			orientation = LinearLayoutManager.HORIZONTAL
		}
		// The count check stops a repeated call from stacking another 8f transparent spacer
		// decoration on top of the first; activity()!! throws if the popup has no activity.
		if (binding.rvAction.itemDecorationCount == 0) {
			binding.rvAction.addItemDecoration(FeaturesUtils.bindLinear(
				activity()!!, false, false, 8f,
				getResColor(R.color.transparent)
			)
				.build())
		}
		binding.rvAction.adapter = homeMoreActionDialogAdapter
		// Each label added below is also the key that initClick matches on, so changing a label
		// here means changing the same string in initClick, or that item will only dismiss the
		// popup. The "white" theme picks the light icon; every other value, including "black" and
		// "grey", picks the dark one.
		val actionDatas = mutableListOf<HomeMoreActionBean>()

		actionDatas.add(
			HomeMoreActionBean(
				when (appThemeModel) {
					"white" -> {
						R.drawable.ic_main_more_mind_light
					}
					else -> {
						R.drawable.ic_main_more_mind_dark
					}
				}, "切换导图"
			)
		)
		actionDatas.add(
			HomeMoreActionBean(
				when (appThemeModel) {
					"white" -> {
						R.drawable.ic_home_more_rename_light
					}
					else -> {
						R.drawable.ic_home_more_rename_dark
					}
				}, "重命名"
			)
		)
		actionDatas.add(
			HomeMoreActionBean(
				when (appThemeModel) {
					"white" -> {
						R.drawable.ic_home_more_change_icon_light
					}
					else -> {
						R.drawable.ic_home_more_change_icon_dark
					}
				}, "切换图标"
			)
		)
		actionDatas.add(
			HomeMoreActionBean(
				when (appThemeModel) {
					"white" -> {
						R.drawable.ic_home_more_shrink_light
					}
					else -> {
						R.drawable.ic_home_more_shrink_dark
					}
				}, "一键收缩"
			)
		)
		actionDatas.add(
			HomeMoreActionBean(
				when (appThemeModel) {
					"white" -> {
						R.drawable.ic_home_more_expand_light
					}
					else -> {
						R.drawable.ic_home_more_expand_drak
					}
				}, "一键展开"
			)
		)

		// The whole list is replaced and redrawn, so the five items appear in the order they were
		// added.
		homeMoreActionDialogAdapter!!.setList(actionDatas)
		homeMoreActionDialogAdapter!!.notifyDataSetChanged()

	}

	private fun initClick() {

		// The tapped item's label chooses the callback method. A label that matches no branch
		// calls nothing but still reaches dismiss().
		homeMoreActionDialogAdapter!!.setOnItemClickListener { adapter, _, position ->

			val componentItem = adapter.getItem(position) as HomeMoreActionBean

			when (componentItem.meauName) {
				"切换导图" -> {
					homeMorePopupCallback.inMind()
				}
				"重命名" -> {
					homeMorePopupCallback.inRename()
				}
				"切换图标" -> {
					homeMorePopupCallback.inChangeIcon()
				}
				"一键收缩" -> {
					homeMorePopupCallback.inShrink()
				}
				"一键展开" -> {
					homeMorePopupCallback.inExpand()
				}
			}
			dismiss()
		}

		// Copy, share, move and delete each follow the same pattern: notify the callback, then
		// close the popup.
		binding.itvCopy.setOnClickListener {
			homeMorePopupCallback.inCopy()
			dismiss()
		}
		binding.itvShare.setOnClickListener {
			homeMorePopupCallback.inShare()
			dismiss()
		}
		binding.itvMove.setOnClickListener {
			homeMorePopupCallback.inMove()
			dismiss()
		}
		binding.itvDelete.setOnClickListener {
			homeMorePopupCallback.inDelete()
			dismiss()
		}

		// The tap listener sits on clGroup, not on itvGroup, so disabling itvGroup does not stop
		// these taps; the parentId check is therefore repeated on each tap. With a parentId the
		// tap only disables the label again. Without one it calls inGroup and, unlike the other
		// rows, leaves the popup open.
		binding.clGroup.setSingleClickListener(object : View.OnClickListener {
			@SingleClick
			override fun onClick(view: View) {

				if (!treeResponseBean.parentId.isNullOrEmpty()) {
					binding.itvGroup.isEnabled = false
				} else {
					binding.itvGroup.isEnabled = true
					homeMorePopupCallback.inGroup()
				}

			}
		})

		binding.itvMarked.setSingleClickListener(object : View.OnClickListener {
			@SingleClick
			override fun onClick(view: View) {

				// The code sent is the toggled state. A taskState of 2 sends 1, and any other
				// taskState sends 2, as does a missing exts or a null taskState. For example,
				// taskState 0 sends 2.
				var codeOci = 2

				if (treeResponseBean.exts != null && treeResponseBean.exts?.taskState != null) {

					codeOci = if (treeResponseBean.exts?.taskState == 2) {
						1
					} else {
						2
					}
				}

				homeMorePopupCallback.inMarkedOCIFinished(codeOci)
				dismiss()
			}
		})
	}

	@SuppressLint("SetTextI18n")
	private fun initViews() {

		initActionAdapter()

		// The label mirrors the toggle in initClick: taskState 2 offers the cancel text, and
		// anything else, null included, offers the mark text.
		if (treeResponseBean.exts?.taskState == 2) {
			binding.itvMarked.text = "取消OCI已完成"
		} else {
			binding.itvMarked.text = "标记OCI已完成"
		}

		//dialog 16dp   action 8dp
		val dialogRadius = ScreenUtil.dp2px(16f).toFloat()
		val actionRadius = ScreenUtil.dp2px(8f).toFloat()

		// Only "white", "black" and "grey" restyle the views, and "black" and "grey" apply the
		// same colours and icons. Any other value leaves the colours from the layout file, while
		// the action icons from initActionAdapter still use their dark versions.
		when (appThemeModel) {
			"white" -> {
				// The first two corner arguments are 0, so only two corners of the sheet are
				// rounded, with 16dp.
				val dialogBcg =
					DialogHelper.roundedBuilderPerCorner(0f, 0f, dialogRadius, dialogRadius)
						.setSolidColor(getResColor(R.color.c_ffffff))
						.setStrokeWidth(1f).setStrokeColor(getResColor(R.color.c_40000000)).build()
				binding.bclDialog.background = dialogBcg

				// Each card gets its own drawable object rather than sharing one, because a single
				// Drawable instance holds only one callback and one set of bounds.
				val cardBcg1 = DrawableCreator.Builder().setCornersRadius(actionRadius)
					.setSolidColor(getResColor(R.color.c_0d000000)).build()
				val cardBcg2 = DialogHelper.roundedBuilder(actionRadius)
					.setSolidColor(getResColor(R.color.c_0d000000)).build()
				binding.bclAction1.background = cardBcg1
				binding.bclAction2.background = cardBcg2

				binding.itvCopy.setTextColor(getResColor(R.color.c_000000))
				binding.itvCopy.setDrawable(getResDrawable(R.drawable.ic_home_more_copy_light))
				binding.itvShare.setTextColor(getResColor(R.color.c_000000))
				binding.itvShare.setDrawable(getResDrawable(R.drawable.ic_home_more_share_light))
				binding.itvMove.setTextColor(getResColor(R.color.c_000000))
				binding.itvMove.setDrawable(getResDrawable(R.drawable.ic_home_more_move_light))
				binding.itvDelete.setTextColor(getResColor(R.color.c_000000))
				binding.itvDelete.setDrawable(getResDrawable(R.drawable.ic_home_more_delete_light))
				binding.itvMarked.setTextColor(getResColor(R.color.c_000000))
				binding.itvMarked.setDrawable(getResDrawable(R.drawable.ic_home_more_marked_light))
				binding.itvGroup.setTextColor(getResColor(R.color.c_000000))
				binding.itvGroup.setDrawable(getResDrawable(R.drawable.ic_home_more_group_light))
				binding.imgRight.setImageDrawable(getResDrawable(R.drawable.ic_arrow_right_light))

				binding.viewLineCopy.setBackgroundColor(getResColor(R.color.c_0d000000))
				binding.viewLineShare.setBackgroundColor(getResColor(R.color.c_0d000000))
				binding.viewLineMove.setBackgroundColor(getResColor(R.color.c_0d000000))
				binding.viewLineMarked.setBackgroundColor(getResColor(R.color.c_0d000000))
			}
			"black" -> {
				val dialogBcg =
					DialogHelper.roundedBuilderPerCorner(0f, 0f, dialogRadius, dialogRadius)
						.setSolidColor(getResColor(R.color.c_0a0a0a))
						.setStrokeWidth(1f).setStrokeColor(getResColor(R.color.c_40ffffff)).build()
				binding.bclDialog.background = dialogBcg

				val cardBcg1 = DrawableCreator.Builder().setCornersRadius(actionRadius)
					.setSolidColor(getResColor(R.color.c_151515)).build()
				val cardBcg2 = DialogHelper.roundedBuilder(actionRadius)
					.setSolidColor(getResColor(R.color.c_151515)).build()
				binding.bclAction1.background = cardBcg1
				binding.bclAction2.background = cardBcg2

				binding.itvCopy.setTextColor(getResColor(R.color.c_ffffff))
				binding.itvCopy.setDrawable(getResDrawable(R.drawable.ic_home_more_copy_dark))
				binding.itvShare.setTextColor(getResColor(R.color.c_ffffff))
				binding.itvShare.setDrawable(getResDrawable(R.drawable.ic_home_more_share_dark))
				binding.itvMove.setTextColor(getResColor(R.color.c_ffffff))
				binding.itvMove.setDrawable(getResDrawable(R.drawable.ic_home_more_move_dark))
				binding.itvDelete.setTextColor(getResColor(R.color.c_ffffff))
				binding.itvDelete.setDrawable(getResDrawable(R.drawable.ic_home_more_delete_dark))
				binding.itvMarked.setTextColor(getResColor(R.color.c_ffffff))
				binding.itvMarked.setDrawable(getResDrawable(R.drawable.ic_home_more_marked_dark))
				binding.itvGroup.setTextColor(getResColor(R.color.c_ffffff))
				binding.itvGroup.setDrawable(getResDrawable(R.drawable.ic_home_more_group_dark))
				binding.imgRight.setImageDrawable(getResDrawable(R.drawable.ic_arrow_right_dark))

				binding.viewLineCopy.setBackgroundColor(getResColor(R.color.c_0dffffff))
				binding.viewLineShare.setBackgroundColor(getResColor(R.color.c_0dffffff))
				binding.viewLineMove.setBackgroundColor(getResColor(R.color.c_0dffffff))
				binding.viewLineMarked.setBackgroundColor(getResColor(R.color.c_0dffffff))

			}
			"grey" -> {
				val dialogBcg =
					DialogHelper.roundedBuilderPerCorner(0f, 0f, dialogRadius, dialogRadius)
						.setSolidColor(getResColor(R.color.c_0a0a0a))
						.setStrokeWidth(1f).setStrokeColor(getResColor(R.color.c_40ffffff)).build()
				binding.bclDialog.background = dialogBcg

				val cardBcg1 = DrawableCreator.Builder().setCornersRadius(actionRadius)
					.setSolidColor(getResColor(R.color.c_151515)).build()
				val cardBcg2 = DialogHelper.roundedBuilder(actionRadius)
					.setSolidColor(getResColor(R.color.c_151515)).build()
				binding.bclAction1.background = cardBcg1
				binding.bclAction2.background = cardBcg2

				binding.itvCopy.setTextColor(getResColor(R.color.c_ffffff))
				binding.itvCopy.setDrawable(getResDrawable(R.drawable.ic_home_more_copy_dark))
				binding.itvShare.setTextColor(getResColor(R.color.c_ffffff))
				binding.itvShare.setDrawable(getResDrawable(R.drawable.ic_home_more_share_dark))
				binding.itvMove.setTextColor(getResColor(R.color.c_ffffff))
				binding.itvMove.setDrawable(getResDrawable(R.drawable.ic_home_more_move_dark))
				binding.itvDelete.setTextColor(getResColor(R.color.c_ffffff))
				binding.itvDelete.setDrawable(getResDrawable(R.drawable.ic_home_more_delete_dark))
				binding.itvMarked.setTextColor(getResColor(R.color.c_ffffff))
				binding.itvMarked.setDrawable(getResDrawable(R.drawable.ic_home_more_marked_dark))
				binding.itvGroup.setTextColor(getResColor(R.color.c_ffffff))
				binding.itvGroup.setDrawable(getResDrawable(R.drawable.ic_home_more_group_dark))
				binding.imgRight.setImageDrawable(getResDrawable(R.drawable.ic_arrow_right_dark))

				binding.viewLineCopy.setBackgroundColor(getResColor(R.color.c_0dffffff))
				binding.viewLineShare.setBackgroundColor(getResColor(R.color.c_0dffffff))
				binding.viewLineMove.setBackgroundColor(getResColor(R.color.c_0dffffff))
				binding.viewLineMarked.setBackgroundColor(getResColor(R.color.c_0dffffff))

			}
		}

		// A non-empty parentId dims the group row and its arrow to 40% and disables the label. A
		// null or empty parentId restores them to full opacity and enabled.
		if (!treeResponseBean.parentId.isNullOrEmpty()) {
			binding.itvGroup.isEnabled = false
			binding.itvGroup.alpha = 0.4f
			binding.imgRight.alpha = 0.4f
		} else {
			binding.itvGroup.isEnabled = true
			binding.itvGroup.alpha = 1f
			binding.imgRight.alpha = 1f
		}
	}

	override fun onCreate() {
		// popupImplView is the view inflated from getImplLayoutId. It must be bound before
		// initViews and initClick touch any child view.
		binding = PopupHomeMoreOciActionBinding.bind(popupImplView)
		initViews()
		initClick()
	}

	/**
	 * BottomPopupView inflates this layout into popupImplView before calling onCreate.
	 */
	override fun getImplLayoutId() = R.layout.popup_home_more_oci_action
}
