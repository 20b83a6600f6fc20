/*
 * An RxJava predicate that keeps only PDF and TEXT materials and drops VIDEO and MCQ; any input
 * that is not a Material throws ClassCastException.
 */
package app.lesson.adapter;

import com.solnedex.elearning.support.model.material.Material;

public final class PdfOrTextFilter implements io.reactivex.functions.Predicate {
	public static final PdfOrTextFilter INSTANCE = new PdfOrTextFilter();

	@Override
	public final boolean test(Object obj) {
		Material material = (Material) obj;
		return material.getLessonType() == LessonType.PDF || material.getLessonType() == LessonType.TEXT;
	}
}
