/*
 * Gson type token that captures the generic type List of Result.QuestionAnswerId, so the element
 * type survives at runtime.
 */
package app.db;

import com.google.gson.reflect.TypeToken;
import com.solnedex.elearning.support.model.result.Result;

import java.util.List;

public final class QuestionAnswerIdListType extends TypeToken<List<Result.QuestionAnswerId>> {}
