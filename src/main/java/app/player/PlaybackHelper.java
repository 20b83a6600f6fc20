package app.player;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.solnedex.elearning.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.ui.AppLog;
import app.ui.AppHelpers;

/**
 * The one video player of the app: prepares it for a video (an offline file encrypted with the
 * lesson's AES key and IV is decrypted into the cache first), offers the video quality and
 * releases it.
 */
public final class PlaybackHelper {

    public static PlaybackHelper instance;

    public SimpleExoPlayer player;
    public DefaultTrackSelector trackSelector;

    /**
     * Lazily creates the single helper; synchronized so two threads cannot each create one.
     */
    public static synchronized PlaybackHelper getInstance() {
        if (instance == null) {
            instance = new PlaybackHelper();
        }
        return instance;
    }

    /**
     * Plays the video at path in the view, starting when playWhenReady is set and from its start
     * when resetPosition is set.
     */
    public SimpleExoPlayer preparePlayer(Context context, PlayerView view, String path, String key, String keyId,
                                         boolean playWhenReady, boolean resetPosition)
            throws UnsupportedDrmException, NoSuchAlgorithmException, InvalidKeyException, IllegalBlockSizeException,
            InvalidAlgorithmParameterException, NoSuchPaddingException, BadPaddingException {
        // The previous player is released first, so only one player holds the decoder at a time.
        releasePlayer();
        String source = path;
        File file = path != null ? new File(path) : null;
        // Decryption happens only for an existing file with both a key and an IV. Anything else,
        // such as a URL, is played as given.
        if (file != null && file.isFile() && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(keyId)) {
            source = decrypt(context, file, key, keyId).getAbsolutePath();
        }
        trackSelector = new DefaultTrackSelector(context);
        player = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();
        view.setPlayer(player);
        // With resetPosition true, playback starts from the default position; with false, the
        // player keeps its current position.
        player.setMediaItem(MediaItem.fromUri(source), resetPosition);
        player.prepare();
        player.setPlayWhenReady(playWhenReady);
        return player;
    }

    /**
     * The plain copy, in the cache, of a file encrypted with AES/CBC/PKCS5 under the base64 key
     * and IV.
     */
    public File decrypt(Context context, File encrypted, String key, String iv)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Both values are base64. The key must decode to 16, 24 or 32 bytes and the IV to 16
        // bytes, or init throws.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.decode(key, Base64.DEFAULT), "AES"),
                new IvParameterSpec(Base64.decode(iv, Base64.DEFAULT)));
        // The same encrypted file always maps to the same cache name, so a replay overwrites the
        // earlier plain copy.
        File plain = new File(context.getCacheDir(), "playing_" + encrypted.getName());
        try {
            // The whole file is read and decrypted in memory before the plain copy is written. A
            // wrong key usually ends in BadPaddingException.
            Files.write(plain.toPath(), cipher.doFinal(Files.readAllBytes(encrypted.toPath())));
        } catch (IOException e) {
            AppLog.logException(false, "PlaybackHelper: decrypt: ", e);
            // If reading or writing fails, the encrypted file itself is returned and handed to the
            // player.
            return encrypted;
        }
        return plain;
    }

    /**
     * Lets the user pick the video quality of the playing video, or automatic.
     */
    public void showQualityDialog(Activity activity) {
        MappingTrackSelector.MappedTrackInfo info = trackSelector != null ? trackSelector.getCurrentMappedTrackInfo() : null;
        // There is nothing to offer until the player has mapped its tracks.
        if (info == null) return;
        for (int renderer = 0; renderer < info.getRendererCount(); renderer++) {
            // Only the first video renderer gets a dialog.
            if (info.getRendererType(renderer) == C.TRACK_TYPE_VIDEO) {
                new TrackSelectionDialogBuilder(activity, AppHelpers.getString(R.string.video), trackSelector, renderer).build().show();
                return;
            }
        }
    }

    public void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
