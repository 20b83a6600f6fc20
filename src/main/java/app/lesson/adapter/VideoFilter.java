/*
 * An RxJava predicate that keeps only materials whose lesson type is VIDEO.
 */
package app.lesson.adapter;

import com.solnedex.elearning.support.model.material.Material;

public final class VideoFilter implements io.reactivex.functions.Predicate {
	public static final VideoFilter INSTANCE = new VideoFilter();

	@Override
	public final boolean test(Object obj) {
		Material material = (Material) obj;
		return material.getLessonType() == LessonType.VIDEO;
	}
}
