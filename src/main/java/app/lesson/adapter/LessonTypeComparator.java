/*
 * Orders Material items so that TEXT lessons come before PDF lessons. Every other pairing,
 * including two of the same type and any VIDEO or MCQ item, compares as equal, so a stable sort
 * leaves those pairs in their input order.
 */
package app.lesson.adapter;

import com.solnedex.elearning.support.model.material.Material;

import java.util.Comparator;

public final class LessonTypeComparator implements Comparator {
	public static final LessonTypeComparator INSTANCE = new LessonTypeComparator();

	@Override
	public final int compare(Object obj, Object obj2) {
		int order = 0;
		Material material = (Material) obj;
		Material material2 = (Material) obj2;
		if (material.getLessonType() == LessonType.TEXT && material2.getLessonType() == LessonType.TEXT) {
			order = 0;
		} else if (material.getLessonType() == LessonType.TEXT && material2.getLessonType() == LessonType.PDF) {
			order = -1;
		} else if (material.getLessonType() == LessonType.PDF && material2.getLessonType() == LessonType.TEXT) {
			order = 1;
		}

		return order;
	}
}
