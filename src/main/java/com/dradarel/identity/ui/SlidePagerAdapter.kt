/*
 * Builds one page view per Slide for a ViewPager and uses that view itself as the page's key.
 * instantiateItem inflates and fills the view through getSlideItem, then adds it to the container,
 * and destroyItem removes the same view. Each page's link text is made fully clickable, and a tap
 * opens a browser at the link held in a string resource.
 */
package com.dradarel.identity.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.dradarel.identity.R

/**
 *  Adapter to map the images and text phrases of each slide
 *  to the pages of a pager.
 */
class SlidePagerAdapter(
    val context: Context,
    private val mList: List<Slide>
) : PagerAdapter() {
    override fun getCount(): Int {
        return mList.size
    }

    /**
     * A page matches its key only when they are the same view, because instantiateItem returns the
     * page view.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = getSlideItem(position)

        container.addView(view)

        return view
    }

    /**
     * Each call inflates a fresh view with no parent, so instantiateItem must attach it to the
     * container.
     */
    private fun getSlideItem(position: Int): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val view = inflater.inflate(R.layout.slide_item, null)

        val slideImage = view.findViewById<View>(R.id.slide_image) as ImageView
        val description = view.findViewById<View>(R.id.description) as TextView
        val link = view.findViewById<View>(R.id.link) as TextView
        slideImage.setImageDrawable(context.getDrawable(mList[position].image))
        description.text = context.getString(mList[position].titleResource)
        // When linkResource is null, the TextView is given null, which it shows as empty text.
        link.text = mList[position].linkResource?.let { context.getString(it) }
        setUpBuyNow(link, link.text)

        return view
    }

    /**
     * One ClickableSpan covers the whole text. Without LinkMovementMethod the TextView would not
     * pass taps to the span.
     */
    private fun setUpBuyNow(textView: TextView, text: CharSequence) {
        val spannableString = SpannableString(text)

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val browserIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.buy_now_link)))
                // If no app can handle the browser intent, the error is logged and the tap does
                // nothing.
                try {
                    context.startActivity(browserIntent)

                } catch (e: ActivityNotFoundException) {
                    Log.e("BuyNow", e.toString())
                }
            }
        }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        textView.movementMethod = LinkMovementMethod()
        textView.text = spannableString
    }

    /**
     * The cast holds because instantiateItem returns the page view as the key.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
