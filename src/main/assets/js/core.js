/*
 * The article page's script, loaded after the intersection-observer polyfill and jQuery (the
 * article template's head, LorvaTo.buildHeadSection). It posts the page's messages to the app's
 * bridge (articleBridge, JsBridge.postMessage) as JSON:
 * - a tap on a media item: {"type":"media","mediaItemId":id} for one with data-mediaitem (an image,
 *   a gallery), {"type":"media","mediaItemType":type} for one with data-mediaitemtype (the featured
 *   gallery), {"type":"link","link":url} for an image with data-link (one without an id); the app
 *   opens them in the media viewer;
 * - a poll's answer (submitPoll, a poll form's submit): {"type":"value","value":answer};
 * - a request for a form's HTML, its questions or its results (a poll's submit and its back link,
 *   showQuestionsForPoll): {"type":"article","actionId":id,"request":{"formId":..,"showQuestions":..}},
 *   which the app answers with handleActionResponse(id, {"htmlString":..}).
 * It also loads the lazy images (data-background) and remote videos (data-link) as they come into
 * view, and plays the audio lists.
 */
function postToApp(message) {
    articleBridge.postMessage(JSON.stringify(message));
}

$(document).on('click', '.mediaItem.clickable', function () {
    var item = $(this);
    if (item.attr('data-mediaitem') !== undefined) {
        postToApp({type: 'media', mediaItemId: item.attr('data-mediaitem')});
    } else if (item.attr('data-mediaitemtype') !== undefined) {
        postToApp({type: 'media', mediaItemType: item.attr('data-mediaitemtype')});
    } else if (item.attr('data-link') !== undefined) {
        postToApp({type: 'link', link: item.attr('data-link')});
    }
});

var pendingActions = {};
var lastActionId = 0;

/** Asks the app for a form's HTML; callback gets the answer ({"htmlString": ...}, or null). */
function requestHtml(request, callback) {
    var actionId = 'action' + (++lastActionId);
    pendingActions[actionId] = callback;
    postToApp({type: 'article', actionId: actionId, request: request});
}

function handleActionResponse(actionId, response) {
    var callback = pendingActions[actionId];
    delete pendingActions[actionId];
    if (callback) {
        callback(response);
    }
}

/** Puts the HTML of poll formId, its questions or its results, in place of the poll that element is in. */
function loadPoll(element, formId, showQuestions) {
    var container = $(element).closest('.container');
    requestHtml({formId: formId, showQuestions: showQuestions}, function (response) {
        if (response && response.htmlString) {
            container.replaceWith(response.htmlString);
        }
    });
}

/** A poll form's submit (PollForm.buildHtml): posts the chosen answer and shows the results. */
function submitPoll(formId) {
    var event = window.event;
    event.preventDefault();
    var answer = $(event.target).find('input[name="poll_' + formId + '"]:checked');
    if (answer.length > 0) {
        postToApp({type: 'value', value: answer.val()});
        loadPoll(event.target, formId, false);
    }
}

/** The results' back link (PollForm.buildHtml): shows the poll's questions again. */
function showQuestionsForPoll(formId) {
    loadPoll(window.event.target, formId, true);
}

var lazyObserver = new IntersectionObserver(function (entries) {
    entries.forEach(function (entry) {
        if (!entry.isIntersecting) {
            return;
        }
        var element = $(entry.target);
        if (element.is('iframe')) {
            element.attr('src', element.attr('data-link'));
        } else {
            element.css('background-image', 'url("' + element.attr('data-background') + '")');
            element.removeClass('placeholder');
        }
        lazyObserver.unobserve(entry.target);
    });
}, {rootMargin: '200px'});

function formatTime(seconds) {
    seconds = Math.floor(seconds || 0);
    return Math.floor(seconds / 60) + ':' + ('0' + seconds % 60).slice(-2);
}

$(function () {
    $('.lazy[data-background], iframe[data-link]').each(function () {
        lazyObserver.observe(this);
    });
    $('.audiolist-container audio').each(function () {
        var audio = this;
        var player = $('.audio-player[data-player="' + audio.id + '"]');
        $(audio).on('play pause ended', function () {
            player.toggleClass('playing', !audio.paused);
        }).on('timeupdate loadedmetadata', function () {
            player.find('.time-current').text(formatTime(audio.currentTime));
            player.find('.time-total').text(formatTime(audio.duration));
            player.find('.playhead').css('width', (audio.duration ? 100 * audio.currentTime / audio.duration : 0) + '%');
        });
    });
});

$(document).on('click', '.audio-player .playbutton', function () {
    var audio = document.getElementById($(this).closest('.audio-player').attr('data-player'));
    if (audio.paused) {
        audio.play();
    } else {
        audio.pause();
    }
});

$(document).on('click', '.audio-track', function () {
    var track = $(this);
    var audio = document.getElementById(track.attr('data-player'));
    track.addClass('active').siblings().removeClass('active');
    $('.audio-player[data-player="' + audio.id + '"] .title').text(track.text());
    $(audio).find('source').attr('src', track.attr('data-link'));
    audio.load();
    audio.play();
});
