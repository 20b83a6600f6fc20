/*
 * An RxJava mapping function that wraps each Test in a new LessonContainer with isTest true, which
 * MaterialAdapter then shows as a test row with view type 0.
 */
package app.lesson.adapter;

import com.solnedex.elearning.support.model.LessonContainer;
import com.solnedex.elearning.support.model.test.Test;

public final class TestContainerMapper implements io.reactivex.functions.Function {
	public static final TestContainerMapper INSTANCE = new TestContainerMapper();

	@Override
	public final Object apply(Object obj) {
		Test test = (Test) obj;
		LessonContainer container = new LessonContainer();
		container.test = test;
		container.isTest = true;
		return container;
	}
}
