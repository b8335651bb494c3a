/*
 * Draws shape rating options as vertical items, each with a shape image and a full text label. The
 * shape is filled for every option up to and including the chosen one. Unlike the horizontal
 * variant, the shape kind is taken from pointSettings.shape, the item background is built once as
 * an unselected answer background, and the label with description is shown as visible text. The
 * adapter's selectedAnswer is read on bind and overwritten on click, then the optional listener
 * receives the item. onBindViewHolder casts to VerticalVH, so it expects holders made by
 * onCreateViewHolder.
 */
package com.talsano.surveys.presentation.shape.micro.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talsano.surveys.R
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.rating.shape.SurveyPointShapeSettings
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.presentation.theming.MicroDrawableFactory

internal class MicroShapeVerticalAdapter(
    items: List<QuestionPointAnswer>,
    colorScheme: MicroColorScheme,
    private val pointSettings: SurveyPointShapeSettings
) : MicroShapeAdapter(items, colorScheme, pointSettings.shape) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_micro_shape_vertical, parent, false)
        return VerticalVH(view, colorScheme)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val answers = items[position]
        (holder as VerticalVH).onBind(answers, listener)
    }

    internal inner class VerticalVH(
        view: View,
        colorScheme: MicroColorScheme
    ) : RecyclerView.ViewHolder(view) {

        private val shapeImageview = view.findViewById<ImageView>(R.id.item_micro_shape_vertical_image)
        private val labelTextView = view.findViewById<TextView>(R.id.item_micro_shape_vertical_label)

        init {
            // Built with isSelected false and not rebuilt on bind; only the view's selected flag
            // changes afterwards.
            view.background = MicroDrawableFactory.createAnswerItemBackground(itemView.context, colorScheme, false)
            labelTextView.setTextColor(colorScheme.answer)
        }

        fun onBind(item: QuestionPointAnswer, listener: Listener?) {
            val selectedAnswer = this@MicroShapeVerticalAdapter.selectedAnswer
            // Selection is matched by id here, while the fill below uses list position.
            val isSelected = selectedAnswer?.id == item.id
            itemView.isSelected = isSelected

            // Shapes up to and including the selected answer are drawn filled
            val isChecked = items.indexOf(item) <= items.indexOf(selectedAnswer)
            // With no selection, indexOf gives -1, so no shape is filled. Choosing the first of
            // four options fills only index 0.
            shapeImageview.background = getShapeDrawable(itemView.context, isChecked)

            labelTextView.text = getLabelTextWithDescription(item, pointSettings)

            itemView.setOnClickListener {
                // The closure is reassigned on each bind to capture this holder's current item.
                // The selection is stored before the listener runs.
                this@MicroShapeVerticalAdapter.selectedAnswer = item
                listener?.onShapeItemClick(item)
            }
        }
    }
}
