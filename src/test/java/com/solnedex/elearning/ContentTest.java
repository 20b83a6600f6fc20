/*
 * Drives the course content screens under Robolectric against the stub server. Each test usually
 * signs in and starts an activity with a hand-built intent. It then waits for a server reply to
 * fill the activity's list, taps a row, and checks the intent that was started. Several tests pass
 * that intent straight to the next activity, following the app's standard, subject, chapter and
 * lesson chain. Other tests cover the viewer for each lesson kind, the video playlist, offline
 * reads from local tables and the content folder, an empty lesson list, and a token the server
 * rejects.
 */
package com.solnedex.elearning;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.solnedex.elearning.modules.chapter.ChapterActivity;
import com.solnedex.elearning.modules.dashboard.DashboardActivity;
import com.solnedex.elearning.modules.lesson.LessonActivity;
import com.solnedex.elearning.modules.mcq.MCQIntroActivity;
import com.solnedex.elearning.modules.pdf.PDFViewerActivity;
import com.solnedex.elearning.modules.player.PlayerActivity;
import com.solnedex.elearning.modules.subject.SubjectActivity;
import com.solnedex.elearning.modules.text.TextActivity;
import com.solnedex.elearning.modules.webview.WebViewActivity;
import com.solnedex.elearning.support.model.LessonContainer;
import com.solnedex.elearning.support.model.VideoContainer;
import com.solnedex.elearning.support.model.chpater.Chapter;
import com.solnedex.elearning.support.model.material.Material;
import com.solnedex.elearning.support.model.standard.Standard;
import com.solnedex.elearning.support.model.subject.Subject;
import com.solnedex.elearning.support.model.user.User;
import com.solnedex.elearning.support.model.user.UserDataUtil;
import com.solnedex.elearning.support.retrofit.network.WebserviceBuilder.ApiEndpoint;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import app.more.MoreFragment;
import app.network.ApiCallback;
import app.ui.AppConfig;
import app.ui.PreferenceStore;
import stubserver.StubServer;

public class ContentTest extends AppTest {

    /**
     * Takes the next started intent off the activity's shadow queue, so each call consumes one
     * entry. It fails when nothing was started or when the intent targets a class other than type.
     */
    private static Intent started(android.app.Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void standardsOfTheSignedInUserListAndOpenTheirSubjects() {
        // signIn stores the demo user and resets the API client, so the dashboard's requests carry
        // that user's token.
        signIn();
        DashboardActivity dashboard = start(DashboardActivity.class, new Intent());
        // the tab is shown again once the download has filled the local tables
        await(() -> com.solnedex.elearning.support.model.standard.StandardDataUtil.getInstance().getCount() > 0);
        // await already idles before each check; this extra idle runs work posted when the count
        // changed, before the list is read.
        idle();
        RecyclerView standards = dashboard.findViewById(R.id.list_standard);
        // the user's one standard, then the demo videos entry
        assertEquals(2, standards.getAdapter().getItemCount());
        // tapRow lays the list out at 1080 by 4000 so row 0 has a view holder, then clicks it and
        // idles.
        tapRow(standards, 0);
        Intent subjects = started(dashboard, SubjectActivity.class);
        assertEquals("Standard 10", ((Standard) subjects.getParcelableExtra("STANDARD")).name);
    }

    @Test
    public void subjectsChaptersAndLessonsComeFromTheServerInTheirOrder() {
        signIn();
        Standard standard = new Standard();
        standard.id = 1;
        standard.name = "Standard 10";
        // The standard is built by hand instead of coming from the dashboard, so this chain does
        // not depend on the local download.
        SubjectActivity subjects = start(SubjectActivity.class, new Intent().putExtra("STANDARD", standard));
        RecyclerView subjectList = subjects.findViewById(R.id.list_subject);
        // The subject list fills from a server reply after the activity starts, so its count is
        // awaited rather than read at once.
        await(() -> subjectList.getAdapter().getItemCount() == 2);
        tapRow(subjectList, 0);
        Intent chapterIntent = started(subjects, ChapterActivity.class);
        assertEquals("Mathematics", ((Subject) chapterIntent.getParcelableExtra("SUBJECT")).name);

        // Passing the captured intent on gives ChapterActivity exactly the extras that
        // SubjectActivity put in it.
        ChapterActivity chapters = start(ChapterActivity.class, chapterIntent);
        RecyclerView chapterList = chapters.findViewById(R.id.list_chapter);
        await(() -> chapterList.getAdapter().getItemCount() == 2);
        tapRow(chapterList, 0);
        Intent lessonIntent = started(chapters, LessonActivity.class);
        assertEquals("Algebra", ((Chapter) lessonIntent.getParcelableExtra("CHAPTER")).name);

        LessonActivity lessons = start(LessonActivity.class, lessonIntent);
        await(() -> lessons.adapter.getItemCount() == 5);
        // videos first, then the test, then text before PDF
        String[] order = {"Linear equations", "Quadratic equations", "Algebra test", "Summary", "Algebra notes"};
        for (int i = 0; i < order.length; i++) {
            LessonContainer item = lessons.adapter.getItem(i);
            // Each container holds either a test or a material, and isTest picks which name is
            // compared. For example, index 2 compares test.name with "Algebra test".
            assertEquals(order[i], item.isTest ? item.test.name : item.material.name);
        }
    }

    @Test
    public void eachLessonOpensItsViewer() {
        signIn();
        Chapter chapter = new Chapter();
        chapter.id = 1;
        chapter.standardId = 1;
        chapter.subjectId = 1;
        // Only the chapter's ids are set; no name is needed to load its lessons.
        LessonActivity lessons = start(LessonActivity.class, new Intent().putExtra("CHAPTER", chapter));
        await(() -> lessons.adapter.getItemCount() == 5);

        // The handler is called directly with a null view. Position 1 is the second video,
        // "Quadratic equations".
        lessons.onLessonClicked(1, null);
        Intent player = started(lessons, PlayerActivity.class);
        // The index equals the lesson position because videos come first: position 1 is video
        // index 1. VIDEOS holds only the two videos, not the test, text or PDF entries.
        assertEquals(1, player.getIntExtra("VIDEO_INDEX", -1));
        ArrayList<VideoContainer> videos = player.getParcelableArrayListExtra("VIDEOS");
        assertEquals(2, videos.size());

        // Position 3 is the text lesson "Summary", whose body TextActivity puts in a text view.
        lessons.onLessonClicked(3, null);
        Intent text = started(lessons, TextActivity.class);
        TextActivity textActivity = start(TextActivity.class, text);
        assertTrue(shows(textActivity, "An equation balances two expressions."));

        // Position 4 is the PDF "Algebra notes". Online, it opens in WebViewActivity, with the
        // file name carried in the POST_PARAMETERS map.
        lessons.onLessonClicked(4, null);
        Intent web = started(lessons, WebViewActivity.class);
        assertEquals("algebra.pdf", ((java.util.HashMap<?, ?>) web.getSerializableExtra("POST_PARAMETERS")).get("name"));

        // The test at position 2 starts its intro only after a further asynchronous step.
        // peekNextStartedActivity waits without consuming the intent, so started can still check
        // it.
        lessons.onLessonClicked(2, null);
        await(() -> shadowOf(lessons).peekNextStartedActivity() != null);
        Intent intro = started(lessons, MCQIntroActivity.class);
        assertEquals(3, ((com.solnedex.elearning.support.model.test.Test) intro.getParcelableExtra("MCQ_DETAILS")).questions.size());
    }

    @Test
    public void demoVideosFromMoreOpenInThePlayer() {
        signIn();
        DashboardActivity dashboard = start(DashboardActivity.class, new Intent());
        // Selecting the item swaps in MoreFragment; idling commits that change before its button
        // is looked up.
        dashboard.navigationView.setSelectedItemId(R.id.nav_more);
        idle();
        click(dashboard, R.id.btn_demo_videos);
        // The demo videos reach the player only after a server reply, hence the wait.
        await(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        Intent player = started(dashboard, PlayerActivity.class);
        ArrayList<VideoContainer> videos = player.getParcelableArrayListExtra("VIDEOS");
        assertEquals("Welcome", videos.get(0).name);
        // The getter defaults to true, so the check fails if the extra is missing instead of
        // passing on a default.
        assertFalse(player.getBooleanExtra("OFFLINE_MODE", true));

        // a reply without data comes whole and opens nothing
        MoreFragment more = (MoreFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_container);
        // Feeds the callback a status 200 reply with no data. The player intent was already
        // consumed by started above, so any new start would show up here.
        new ApiCallback(null, more, ApiEndpoint.demoVideos, dashboard).onNext(PlumbingTest.reply(200, null));
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void offlinePdfOpensFromTheContentFolder() throws Exception {
        // The external cache folder is stored as CONTENT_PATH, so the viewer resolves the bare URL
        // "algebra.pdf" against it.
        File folder = app().getExternalCacheDir();
        PreferenceStore.getInstance().putValue(false, "CONTENT_PATH", folder.getAbsolutePath());
        // ISO-8859-1 maps each char from 0 to 255 to one byte, so the generated PDF text is
        // written byte for byte.
        Files.write(new File(folder, "algebra.pdf").toPath(), StubServer.onePagePdf("algebra").getBytes(StandardCharsets.ISO_8859_1));
        PDFViewerActivity viewer = start(PDFViewerActivity.class, new Intent().putExtra("URL", "algebra.pdf").putExtra("TITLE", "Algebra notes"));
        PDFView pdf = viewer.findViewById(R.id.box_pdf);
        assertEquals(1, pdf.getPageCount());
        // The file name shows the document was read from the content folder.
        assertEquals("algebra.pdf", pdf.getDocument().file.getName());
    }

    @Test
    public void playerMovesToTheNextVideoOfThePlaylist() {
        // playerOf starts the two videos online from index 0.
        PlayerActivity player = playerOf("One", "Two");
        // contentEquals compares the String name with the title's CharSequence.
        assertTrue(player.videoList.get(0).name.contentEquals(player.titleText.getText()));
        player.findViewById(R.id.exo_player_next).performClick();
        idle();
        assertEquals(1, player.currentIndex);
        assertEquals("Two", player.titleText.getText().toString());
        assertTrue(((VideoContainer) player.playlistAdapter.getItem(1)).isPlaying);
        // At the last video there is no next entry, so the Next button is disabled.
        assertFalse(player.findViewById(R.id.exo_player_next).isEnabled());
    }

    @Test
    @Config(qualifiers = "land")
    public void theFullPlayerLayoutOpensInLandscape() {
        // The "land" qualifier loads the landscape layout, where the playlist is not shown.
        assertFalse(playerOf("One").listVisible);
    }

    /** The player on a playlist of the server's files, online, from the first video. */
    private static PlayerActivity playerOf(String... names) {
        // Each name becomes a material URL under the server's files path. For example, "One"
        // becomes server.url() + "/files/One.mp4".
        ArrayList<VideoContainer> videos = new ArrayList<>();
        for (String name : names) {
            LessonContainer container = new LessonContainer();
            container.material = new Material();
            container.material.name = name;
            container.material.url = server.url() + "/files/" + name + ".mp4";
            videos.add(new VideoContainer(container));
        }
        return start(PlayerActivity.class, new Intent().putParcelableArrayListExtra("VIDEOS", videos)
                .putExtra("OFFLINE_MODE", false).putExtra("VIDEO_INDEX", 0));
    }

    @Test
    public void offlineModeReadsSubjectsFromTheLocalTables() {
        signIn();
        // Subject 9 goes straight into the local table, while the server's data for standard 1
        // holds two subjects. A count of 1 therefore shows the offline read used the table only.
        Subject local = new Subject();
        local.id = 9;
        local.standardId = 1;
        local.name = "Kept offline";
        com.solnedex.elearning.support.model.subject.SubjectDataUtil.getInstance().insert(local);
        AppConfig.setOfflineMode(true);
        Standard standard = new Standard();
        standard.id = 1;
        SubjectActivity subjects = start(SubjectActivity.class, new Intent().putExtra("STANDARD", standard));
        // It is checked right after start with no await, so the offline read is done within
        // start's setup and idle.
        assertEquals(1, subjects.subjectAdapter.getItemCount());
        assertEquals("Kept offline", subjects.subjectAdapter.getItem(0).name);
    }

    @Test
    public void anEmptyListAndARefusedSessionAreHandled() {
        signIn();
        Chapter empty = new Chapter();
        empty.id = 99;
        // Chapter 99 has no lessons on the server. The test waits on isLoading, because a count of
        // 0 is also the state before any reply.
        LessonActivity lessons = start(LessonActivity.class, new Intent().putExtra("CHAPTER", empty));
        await(() -> !lessons.isLoading);
        assertEquals(0, lessons.adapter.getItemCount());

        // a token the server does not know: 403, the dialog leads to the dashboard signed out
        User user = UserDataUtil.getUser();
        // The stale token is stored through setUser, so the next request sends it.
        user.apiToken = "stale";
        UserDataUtil.setUser(user);
        Subject subject = new Subject();
        subject.id = 1;
        subject.standardId = 1;
        ChapterActivity chapters = start(ChapterActivity.class, new Intent().putExtra("SUBJECT", subject));
        // The refusal dialog appears only after the reply arrives. Its positive button signs the
        // user out and starts the dashboard.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(UserDataUtil.isLoggedIn());
        started(chapters, DashboardActivity.class);
    }
}
