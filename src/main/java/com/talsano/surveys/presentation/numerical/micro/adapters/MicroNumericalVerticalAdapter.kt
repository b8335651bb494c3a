/*
 * Lists numerical answer options as vertical items that share the base adapter's items, selection
 * state and listener. Each bind reads the selection, rebuilds the selected or unselected
 * background and shows the label with its description as visible text. The horizontal variant only
 * gives that text to screen readers. A click updates the selection through the inherited method
 * before notifying the optional listener.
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

internal class MicroNumericalVerticalAdapter(
    items: List<QuestionPointAnswer>,
    colorScheme: MicroColorScheme,
    private val pointSettings: SurveyPointNumericalSettings
) : MicroNumericalBaseAdapter<MicroNumericalVerticalAdapter.VerticalVH>(items, colorScheme) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VerticalVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_micro_numerical_vertical, parent, false)
        return VerticalVH(view, colorScheme)
    }

    override fun onBindViewHolder(holder: VerticalVH, position: Int) {
        holder.onBind(items[position], listener)
    }

    /**
     * Inner so onBind can read the adapter's selectedAnswer and pointSettings.
     */
    internal inner class VerticalVH(
        view: View,
        colorScheme: MicroColorScheme
    ) : RecyclerView.ViewHolder(view) {

        private val labelTextView = view.findViewById<TextView>(R.id.item_micro_numerical_vertical_label)

        init {
            labelTextView.setTextColor(colorScheme.answer)
        }

        fun onBind(item: QuestionPointAnswer, onItemClick: Listener?) {
            // This is an equality check, so an equal answer object counts as selected even when it
            // is a different instance.
            val isSelected = selectedAnswer == item

            itemView.isSelected = isSelected
            // Recreated per bind because holders are recycled across selected and unselected
            // positions.
            itemView.background = MicroDrawableFactory.createAnswerItemBackground(itemView.context, colorScheme, isSelected)

            labelTextView.text = getLabelTextWithDescription(item, pointSettings)

            // Set anew on each bind so the click acts on the item currently shown. The selection
            // is updated before the listener is told.
            itemView.setOnClickListener {
                updateSelectedAnswer(item)
                onItemClick?.onNumericalItemClick(item)
            }
        }
    }
}
