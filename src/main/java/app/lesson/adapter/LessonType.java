/*
 * Kinds of lesson material, each with a label; fromLabel matches labels ignoring case, so "video"
 * gives VIDEO, and a null or unknown label gives PDF.
 */
package app.lesson.adapter;

public enum LessonType {
	PDF(0, "PDF"), TEXT(1, "Text"), VIDEO(2, "Video"), MCQ(3, "MCQ");

	public String label;

	LessonType(int idx, String label) {
		this.label = label;
	}

	public static LessonType fromLabel(String label) {
		try {
			for (LessonType lessonType : LessonType.values()) {
				if (lessonType.label.equalsIgnoreCase(label)) return lessonType;
			}
		} catch (Exception ignored) {}

		return PDF;
	}
}
