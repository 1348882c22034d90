/*
 * Lists quiz answers in a RecyclerView, one row each, showing the question, its detail, the user's
 * response and the correct answer, and recolours the rows that were answered wrongly. Each view
 * holder keeps its TextViews and the response text's original colours, so a recycled row can be
 * reset. Row taps go from the holder to an optional listener set through setItemClickListener,
 * together with the adapter position.
 */
package com.calrovik.musictheoryscales.screens.result;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.musictheoryscales.R;
import com.calrovik.musictheoryscales.screens.game.Answer;

import java.util.List;

public class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.AnswerViewHolder>
{
	private final LayoutInflater inflater;
	/**
	 * Kept by reference, not copied; the row count and contents follow this list, so changes to it
	 * need a RecyclerView notify call to show.
	 */
	private final List<Answer> answers;
	private final Context context;
	private OnItemClickListener itemClickListener;

	AnswerAdapter(Context context, List<Answer> answers)
	{
		this.inflater = LayoutInflater.from(context);
		this.answers = answers;
		this.context = context;
	}

	/**
	 * Uses the theme-less Resources.getColor, hence the suppression.
	 */
	@SuppressWarnings("deprecation")
	private int getColor(int colorId)
	{
		return context.getResources().getColor(colorId);
	}

	@Override
	public int getItemCount()
	{
		return answers.size();
	}

	@Override
	public AnswerViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// attachToRoot is false because the RecyclerView adds the row itself; the parent only
		// supplies layout params.
		View view = inflater.inflate(R.layout.recyclerview_row, parent, false);
		return new AnswerViewHolder(view);
	}

	@Override
	public void onBindViewHolder(AnswerViewHolder holder, int position)
	{
		Answer answer = answers.get(position);
		holder.questionText.setText(answer.getQuestion());
		holder.questionDetailText.setText(answer.getDetail());
		holder.correctText.setText(answer.getCorrectAnswer());
		holder.responseText.setText(answer.getSelectedAnswer());

		// Wrong answers are recoloured: the response in red and the correct answer in the
		// correct-text colour. Other rows get the row's own colours back, as a reused row may
		// still carry a wrong answer's.
		if (!answer.isCorrect())
		{
			holder.responseText.setTextColor(getColor(R.color.colorRed));
			holder.correctText.setTextColor(getColor(R.color.colorCorrectTextColor));
		}
		else
		{
			holder.responseText.setTextColor(holder.defaultTextColors);
			holder.correctText.setTextColor(holder.defaultTextColors);
		}
	}

	void setItemClickListener(OnItemClickListener itemClickListener)
	{
		this.itemClickListener = itemClickListener;
	}

	public interface OnItemClickListener
	{
		void onItemClick(View view, int position);
	}

	public class AnswerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
	{
		final TextView questionText;
		final TextView questionDetailText;
		final TextView responseText;
		final TextView correctText;
		final ColorStateList defaultTextColors;

		AnswerViewHolder(View itemView)
		{
			super(itemView);
			questionText = itemView.findViewById(R.id.tvQuestion);
			questionDetailText = itemView.findViewById(R.id.tvQuestionDetail);
			responseText = itemView.findViewById(R.id.tvResponse);
			correctText = itemView.findViewById(R.id.tvCorrect);
			// Read before any recolouring happens, then reused for both the response and correct
			// texts when a recycled row is bound to a right answer.
			defaultTextColors = responseText.getTextColors();
			// The whole row is the click target, not a single text.
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View view)
		{
			// Taps that arrive before a listener is set are ignored.
			if (itemClickListener != null)
			{
				// During layout changes getAdapterPosition can return RecyclerView.NO_POSITION
				// (-1), and that value is passed on unchanged.
				itemClickListener.onItemClick(view, getAdapterPosition());
			}
		}
	}
}
