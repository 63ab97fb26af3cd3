/*
 * Source side of the voice time parsing: on subscribe it builds a natural date parser from a
 * bundled asset, parses the stored text with future dates preferred, emits the parser once and
 * completes. An exception thrown inside subscribe is routed by RxJava to the observer's onError.
 */
package app.common;

import app.time.slot.NaturalDateParser;

import com.rallarex.todolist.widget.VoiceInputView;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class TimeParseEmitter implements ObservableOnSubscribe<NaturalDateParser> {
    public final String text;

    public TimeParseEmitter(VoiceInputView voiceInputView, String text) {
        this.text = text;
    }

    @Override
    public void subscribe(ObservableEmitter<NaturalDateParser> emitter) throws Exception {
        NaturalDateParser naturalDateParser = new NaturalDateParser("file:///android_asset/TimeExp.m");
        // The preference is set before parse so that it affects how this text is resolved.
        naturalDateParser.setPreferFuture(true);
        naturalDateParser.parse(text);
        emitter.onNext(naturalDateParser);
        emitter.onComplete();
    }
}
