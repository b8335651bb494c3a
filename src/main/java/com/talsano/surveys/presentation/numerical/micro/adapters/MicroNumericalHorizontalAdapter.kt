/*
 * Shows each numerical answer option as a horizontal item, inflating one layout per holder and
 * rebinding it from the adapter's shared items and selection state. On each bind, the holder reads
 * the inherited selected answer, rebuilds the item background for that state and sets the label
 * text. A click updates the selection through the inherited method, then passes the item to the
 * optional listener.
 */
package com.talsano.surveys.presentation.numerical.micro.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talsano.surveys.R
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.rating.numerical.SurveyPointNumericalSettings
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.presentation.theming.MicroDrawableFactory

internal class MicroNumericalHorizontalAdapter(
    items: List<QuestionPointAnswer>,
    colorScheme: MicroColorScheme,
    private val pointSettings: SurveyPointNumericalSettings
) : MicroNumericalBaseAdapter<MicroNumericalHorizontalAdapter.HorizontalVH>(items, colorScheme) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorizontalVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_micro_numerical_horizontal, parent, false)
        return HorizontalVH(view, colorScheme)
    }

    override fun onBindViewHolder(holder: HorizontalVH, position: Int) {
        holder.onBind(items[position], listener)
    }

    /**
     * Declared inner so onBind can reach the adapter's selectedAnswer and pointSettings. The
     * constructor's colorScheme is visible only in init, so colorScheme inside onBind resolves to
     * the adapter's property.
     */
    internal inner class HorizontalVH(
        view: View,
        colorScheme: MicroColorScheme
    ) : RecyclerView.ViewHolder(view) {

        private val labelTextView = view.findViewById<TextView>(R.id.item_micro_numerical_horizontal_label)

        init {
            labelTextView.setTextColor(colorScheme.answer)
        }

        fun onBind(item: QuestionPointAnswer, listener: Listener?) {
            // Compared with ==, so selection follows the answer class's equals rather than the
            // item's position.
            val isSelected = selectedAnswer == item

            itemView.isSelected = isSelected
            // Rebuilt on every bind because a recycled holder may move between selected and
            // unselected items.
            itemView.background = MicroDrawableFactory.createAnswerItemBackground(itemView.context, colorScheme, isSelected)

            labelTextView.text = item.possibleAnswer
            // Only the short answer text is shown on screen; the longer label with description is
            // given to screen readers.
            labelTextView.contentDescription = getLabelTextWithDescription(item, pointSettings)

            // Replaced on each bind so the lambda captures the item now shown, not one from an
            // earlier recycled position.
            itemView.setOnClickListener {
                updateSelectedAnswer(item)
                listener?.onNumericalItemClick(item)
            }
        }
    }
}
