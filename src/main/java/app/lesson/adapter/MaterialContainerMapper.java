/*
 * An RxJava mapping function that wraps each Material in a new LessonContainer marked as not a
 * test, the same mapping LessonMaterialMapper performs; INSTANCE holds no state.
 */
package app.lesson.adapter;

import com.solnedex.elearning.support.model.LessonContainer;
import com.solnedex.elearning.support.model.material.Material;

public final class MaterialContainerMapper implements io.reactivex.functions.Function {
	public static final MaterialContainerMapper INSTANCE = new MaterialContainerMapper();

	@Override
	public final Object apply(Object obj) {
		Material material = (Material) obj;
		LessonContainer container = new LessonContainer();
		container.material = material;
		container.isTest = false;
		return container;
	}
}
