/*
 * Draws each shape rating option as a horizontal item whose shape image is filled for every option
 * up to the chosen one, so the row reads as a cumulative scale. The shape kind comes from the
 * constructor argument and is handed to the shape base adapter, which supplies getShapeDrawable.
 * Binding reads the adapter's selectedAnswer; a click writes a new value to that same property,
 * then calls the optional listener. onBindViewHolder casts to HorizontalVH, so only holders made
 * by onCreateViewHolder may be bound.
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

internal class MicroShapeHorizontalAdapter(
    items: List<QuestionPointAnswer>,
    colorScheme: MicroColorScheme,
    shape: String?,
    private val pointSettings: SurveyPointShapeSettings
) : MicroShapeAdapter(items, colorScheme, shape) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_micro_shape_horizontal, parent, false)
        return HorizontalVH(view, colorScheme)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val answers = items[position]
        (holder as HorizontalVH).onBind(answers, listener)
    }

    internal inner class HorizontalVH(
        view: View,
        colorScheme: MicroColorScheme
    ) : RecyclerView.ViewHolder(view) {

        private val shapeImageview = view.findViewById<ImageView>(R.id.item_micro_shape_horizontal_image)
        private val labelTextView = view.findViewById<TextView>(R.id.item_micro_shape_horizontal_label)

        init {
            // Set once when the holder is created; the focus border background is not rebuilt on
            // bind.
            view.background = MicroDrawableFactory.createFocusBorderBackground(view.context)
            labelTextView.setTextColor(colorScheme.answer)
        }

        fun onBind(item: QuestionPointAnswer, listener: Listener?) {
            val selectedAnswer = this@MicroShapeHorizontalAdapter.selectedAnswer
            // Matched by id, so a copy of the chosen answer with the same id still shows as
            // selected.
            val isSelected = selectedAnswer?.id == item.id
            itemView.isSelected = isSelected

            // Shapes up to and including the selected answer are drawn filled
            val isChecked = items.indexOf(item) <= items.indexOf(selectedAnswer)
            // With no selection, indexOf gives -1, so every shape is drawn empty. With five
            // options and the third selected, indices 0 to 2 are filled and 3 and 4 stay empty.
            shapeImageview.background = getShapeDrawable(itemView.context, isChecked)

            labelTextView.text = item.possibleAnswer
            // The visible label stays short; the label with description goes only to accessibility
            // services.
            labelTextView.contentDescription = getLabelTextWithDescription(item, pointSettings)

            itemView.setOnClickListener {
                // Stores the shared selection on the adapter before the listener is told. The
                // lambda is replaced on each bind so it captures the item now shown.
                this@MicroShapeHorizontalAdapter.selectedAnswer = item
                listener?.onShapeItemClick(item)
            }
        }
    }
}
