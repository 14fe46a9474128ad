/*
 * Lets the user pick one of two membership products and hands the chosen one to the payment
 * screen. initViewModel subscribes to the view model's product list and then starts the request.
 * Each list that arrives goes through setApiDataProducts, which sorts items by vipType into the
 * founder and yearly slots, writes their prices and picks a default selection. The two card
 * handlers swap the detail panel and highlight and change selectedProduct, and the pay button
 * forwards selectedProduct by route.
 */
package net.renralix.app.minemodule.ui.activity

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import net.renralix.app.apilibs.viewmodels.OrderViewModel
import net.renralix.app.commonlibs.base.ui.BaseActivity
import net.renralix.app.commonlibs.basebean.respone.order.OrderProductsResponse
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.events.setSingleClickListener
import net.renralix.app.minemodule.databinding.ActivityMinePayChooseBinding

@Route(path = "/Mine/VipChooseActivity")
class VipChooseActivity : BaseActivity<ActivityMinePayChooseBinding>() {

    private lateinit var orderViewModel : OrderViewModel
    /**
     * Holds the item whose vipType is 20, or null until one arrives; a later list overwrites it
     * only if it contains that type again.
     */
    var productFounder : OrderProductsResponse? = null
    /**
     * Holds the item whose vipType is 10, filled the same way as productFounder.
     */
    var productYear : OrderProductsResponse? = null
    /**
     * Product sent to the pay screen; it stays null until a list or a card click fills it.
     */
    var selectedProduct : OrderProductsResponse? = null

    /**
     * Turns an amount in cents into a yuan string with at most two decimals, truncated toward zero
     * and without trailing zeros: 9990 gives 99.9, 12345 gives 123.45, 10000 gives 100 because
     * toPlainString avoids the 1E+2 form, and null counts as 0.
     */
    private fun formatPrice(price: Int?): String {
        val cents = BigDecimal(price ?: 0)
        val yuan = cents.divide(BigDecimal(100), 2, RoundingMode.DOWN)
        // Zero gets an explicit scale of 0, so it prints as 0 and not as 0.00.
        val yuanStripped = if (yuan.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else yuan.stripTrailingZeros()
        return yuanStripped.toPlainString()
    }

    /**
     * 获取数据
     * */
    private fun getApiDataProducts() {
        val lifeCycleEvent = bindToLifecycle<Any>()
        orderViewModel.getApiOrderProducts(lifeCycleEvent)
    }

    /***
     * 设置数据
     * ***/
    private fun setApiDataProducts(list: List<OrderProductsResponse>?) {
        // A null list skips the loop and items with any other vipType are ignored; if a type
        // appears twice, the last item of that type wins.
        list?.forEach {
            if (it.vipType == 20) {
                productFounder = it
                binding.tvTipsFonderPrice.text = formatPrice(it.price)
            } else if (it.vipType == 10) {
                productYear = it
                binding.tvTipsYearPrice.text = formatPrice(it.price)
            }
        }
        // Prefers the founder product, which matches the founder card that initViews highlights;
        // if neither type arrived, the previous selection stays.
        selectedProduct = productFounder ?: productYear ?: selectedProduct

        // The pay button appears for any non-empty list, even one with no recognised vipType.
        binding.llPay.visibility = if (list !=null && list.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun initRequest() {}

    override fun initConfig() {}

    override fun setOnClickEvent() {

        binding.imgBack.setOnClickListener {
            finish()
        }


        //终身VIP
        binding.clVipFonder.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(v: View?) {
                // Shows the founder details, scrolls back to the top and moves the highlight; if
                // no founder product has loaded, the current selection is kept.
                binding.layoutCreation.root.visibility = View.VISIBLE
                binding.layoutYears.root.visibility = View.GONE
                binding.nsl.smoothScrollTo(0, 0)

                binding.viewChooseVipBgFonder.visibility = View.VISIBLE
                binding.viewChooseVipBgYear.visibility = View.INVISIBLE

                //选中商品
                selectedProduct = productFounder ?: selectedProduct
            }
        })
        //年度会员
        binding.clVipYear.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(v: View?) {
                // Mirrors the founder handler for the yearly card, and keeps the current selection
                // when no yearly product has loaded.
                binding.layoutCreation.root.visibility = View.GONE
                binding.layoutYears.root.visibility = View.VISIBLE
                binding.nsl.smoothScrollTo(0, 0)

                binding.viewChooseVipBgFonder.visibility = View.INVISIBLE
                binding.viewChooseVipBgYear.visibility = View.VISIBLE

                //选中商品
                selectedProduct = productYear ?: selectedProduct
            }
        })

        //开通会员
        binding.llPay.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(v: View?) {
                // Sends selectedProduct as a Serializable extra under the key
                // orderProductsResponse; it can still be null if no recognised product has loaded.
                ARouter.getInstance()
                    .build("/Mine/PayActivity")
                    .withSerializable("orderProductsResponse", selectedProduct)
                    .navigation()
            }
        })
    }

    override fun initViews() {

        // Starts on the founder panel and its highlight, the same choice setApiDataProducts makes
        // by default.
        binding.layoutCreation.root.visibility = View.VISIBLE
        binding.layoutYears.root.visibility = View.GONE

        binding.viewChooseVipBgFonder.visibility = View.VISIBLE
        binding.viewChooseVipBgYear.visibility = View.INVISIBLE

        // Draws a line through both original prices.
        binding.tvTipsFonderOriginalPrice.paint.isStrikeThruText = true
        binding.tvTipsYearOriginalPrice.paint.isStrikeThruText = true

        //底部
        binding.llPay.visibility = View.GONE
    }

    override fun initViewModel() {

        // This must run before getApiDataProducts, which reads this lateinit field.
        orderViewModel = ViewModelProvider(this)[OrderViewModel::class.java]

        //获取支付商品
        val orderProductsLive = orderViewModel.orderProductsLive
        // Because the observer is tied to this activity, lists arrive only while it is started,
        // and each one reruns setApiDataProducts.
        orderProductsLive.observe(this){
            setApiDataProducts(it)
        }

        //获取数据
        getApiDataProducts()

    }
}
