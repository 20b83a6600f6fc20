/*
 * An RxJava mapping function that wraps each Material in a new LessonContainer with isTest false,
 * so materials can sit in one list with tests; the single INSTANCE holds no state and can be
 * reused.
 */
package app.lesson.adapter;

import com.solnedex.elearning.support.model.LessonContainer;
import com.solnedex.elearning.support.model.material.Material;

// Mapper to convert Material to LessonContainer
public final class LessonMaterialMapper implements io.reactivex.functions.Function {
	public static final LessonMaterialMapper INSTANCE = new LessonMaterialMapper();

	@Override
	public final Object apply(Object obj) {
		Material material = (Material) obj;
		LessonContainer container = new LessonContainer();
		container.material = material;
		container.isTest = false;
		return container;
	}
}
