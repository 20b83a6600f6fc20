/*
 * Shows one exam result per list row: the end date, a score wheel with obtained and total marks,
 * the exam name, and the correct, incorrect and skipped counts, each out of the number of
 * questions. createItemViewHolder inflates the row layout and looks up its views once. bindItem
 * then fills those views from the entry at that position in items. Each holder passes taps on its
 * row to the adapter's itemClickListener, with the row's adapter position.
 */
package app.result;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.progresviews.ProgressWheel;
import com.google.android.material.textview.MaterialTextView;
import com.solnedex.elearning.R;
import com.solnedex.elearning.support.model.result.Result;

import app.ui.BaseListAdapter;
import app.ui.DateFormatUtils;
import app.ui.AppHelpers;

public class ResultAdapter extends BaseListAdapter<Result> {

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        ResultViewHolder resultHolder = (ResultViewHolder) holder;
        Result result = items.get(position);
        // A null entry is skipped, so a recycled row keeps whatever it last showed.
        if (result != null) {
            resultHolder.dateView.setText(String.format(
                    AppHelpers.getString(R.string.date_placeholder),
                    DateFormatUtils.getDateStringFromStandardString(result.examEndTime)));
            resultHolder.scoreWheel.setStepCountText(String.format(
                    AppHelpers.getString(R.string.score_placeholder_list),
                    result.obtainedMarks, result.totalMarks));
            // The wheel takes an angle out of 360 rather than a percent, so the mark ratio is
            // scaled by 360; for 15 of 20 marks this gives 270, three quarters of the circle.
            resultHolder.scoreWheel.setPercentage((int) (360 * result.obtainedMarks / result.totalMarks));
            resultHolder.testNameView.setText(String.format(AppHelpers.getString(R.string.name_placeholder),
                    result.examName));

            // All three counts use the same placeholder and the size of questions as their
            // denominator, so questions must be non-null for every bound result.
            resultHolder.correctView.setText(String.format(
                    AppHelpers.getString(R.string.answer_count_placeholder),
                    result.correct, result.questions.size()));
            resultHolder.incorrectView.setText(String.format(
                    AppHelpers.getString(R.string.answer_count_placeholder),
                    result.incorrect, result.questions.size()));
            resultHolder.skippedView.setText(String.format(
                    AppHelpers.getString(R.string.answer_count_placeholder),
                    result.skipped, result.questions.size()));
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ResultViewHolder(inflateItemView(parent, R.layout.item_result));
    }

    public class ResultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ProgressWheel scoreWheel;
        public MaterialTextView testNameView;
        public MaterialTextView dateView;
        public MaterialTextView correctView;
        public MaterialTextView incorrectView;
        public MaterialTextView skippedView;

        public ResultViewHolder(View itemView) {
            super(itemView);
            scoreWheel = itemView.findViewById(R.id.progress_result_score);
            testNameView = itemView.findViewById(R.id.txt_result_test_name);
            dateView = itemView.findViewById(R.id.txt_result_date);
            correctView = itemView.findViewById(R.id.txt_result_correct);
            incorrectView = itemView.findViewById(R.id.txt_result_incorrect);
            skippedView = itemView.findViewById(R.id.txt_result_skipped);
            // The holder itself listens for taps on the whole row view, not on a single child.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a change is
                // still waiting for layout, and the listener receives that value unchanged.
                itemClickListener.onItemClick(getAdapterPosition(), v);
            }
        }
    }
}
