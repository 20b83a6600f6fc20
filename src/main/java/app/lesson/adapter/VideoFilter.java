package app.lesson.adapter;

import com.solnedex.elearning.modules.lesson.LessonActivity;
import com.solnedex.elearning.support.model.material.Material;

/**
 * Keeps only video materials, leaving PDF, text and MCQ out.
 */
public final class VideoFilter implements j.a.l.c_2 {
	public static final VideoFilter INSTANCE = new VideoFilter();

	@Override
	public final boolean a(Object obj) {
		Material material = (Material) obj;
		int s = LessonActivity.DEFAULT_POSITION;
		return material.getLessonType() == LessonType.VIDEO;
	}
}
