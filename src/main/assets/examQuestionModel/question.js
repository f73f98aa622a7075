// The question page of the exam player's passage types. The app's bridge is window.AndroidWebView:
// getData() (the app answers with window.initData(data)), dataChange(json) for a chosen option,
// getFocus(index) for a tapped blank ("sub,blank" on the blank-filling page), showBigPicture(url)
// and nextBigQuestion(). The app calls initData, keyboardChange, editContent, nextSubQuestion and
// jumpTo.
var data = null, focusSub = -1, focusBlank = 0;
var multiBlank = document.body.getAttribute('data-multi') === '1';

function el(tag, text, cls) {
  var e = document.createElement(tag);
  if (text != null) e.innerHTML = text;
  if (cls) e.className = cls;
  return e;
}

function options(sub) {
  var o = sub.OptionalAnswer || '';
  return o.indexOf('#') < 0 ? [] : o.split('#').filter(function (s) { return s !== ''; });
}

function blanks(sub) {
  return multiBlank ? Math.max(1, (sub.answerContent || '').split('#').length) : 1;
}

window.initData = function (d) {
  data = d;
  var root = document.getElementById('root');
  root.innerHTML = '';
  if (d.Title) root.appendChild(el('h3', d.Title));
  if (d.QuestionImage) {
    var img = el('img');
    img.src = d.QuestionImage;
    img.onclick = function () { AndroidWebView.showBigPicture(d.QuestionImage); };
    root.appendChild(img);
  }
  if (d.SubQuestionContent) root.appendChild(el('div', d.SubQuestionContent, 'passage'));
  (d.SubQuestionList || []).forEach(function (sub, i) {
    var row = el('div', null, 'sub');
    row.id = 'sub' + i;
    row.appendChild(el('span', sub.subIndex + ' ' + (sub.QuestionContent || '')));
    var opts = options(sub);
    if (opts.length > 0) {
      opts.forEach(function (text, k) {
        var letter = String.fromCharCode(65 + k);
        var b = el('button', text, sub.answer === letter ? 'chosen' : '');
        b.onclick = function () { choose(i, letter); };
        row.appendChild(b);
      });
    } else {
      var answers = (sub.answer || '').split('#');
      for (var j = 0; j < blanks(sub); j++) {
        var s = el('span', answers[j] || '____', 'blank');
        s.id = 'blank' + i + '_' + j;
        s.onclick = (function (i, j) { return function () { focus(i, j); }; })(i, j);
        row.appendChild(s);
      }
    }
    root.appendChild(row);
  });
  var next = el('button', '下一题');
  next.onclick = function () { AndroidWebView.nextBigQuestion(); };
  root.appendChild(next);
};

function choose(i, letter) {
  var cancel = -1;
  data.SubQuestionList.forEach(function (sub, k) {
    if (k !== i && sub.answer === letter && document.body.getAttribute('data-unique') === '1') {
      sub.answer = '';
      cancel = k;
    }
  });
  data.SubQuestionList[i].answer = letter;
  AndroidWebView.dataChange(JSON.stringify({index: i, answer: letter, cancelIndex: cancel}));
  window.initData(data);
}

function focus(i, j) {
  focusSub = i;
  focusBlank = j;
  AndroidWebView.getFocus(multiBlank ? i + ',' + j : '' + i);
}

window.keyboardChange = function (p) {
  document.body.style.paddingBottom = p.type === 'open' ? Math.round((p.kbHeight || 0) * 100) + 'vh' : '0';
};

window.editContent = function (p) {
  if (focusSub < 0) return;
  var content = (p.content || '').replace(/&nbsp;/g, ' ');
  var sub = data.SubQuestionList[focusSub];
  sub.answer = content;
  var parts = multiBlank ? content.split('#') : [content];
  for (var j = 0; j < parts.length; j++) {
    var s = document.getElementById('blank' + focusSub + '_' + j);
    if (s) s.innerHTML = parts[j] || '____';
  }
};

window.nextSubQuestion = function () {
  if (!data || focusSub < 0) return;
  var sub = data.SubQuestionList[focusSub];
  if (focusBlank + 1 < blanks(sub)) focus(focusSub, focusBlank + 1);
  else if (focusSub + 1 < data.SubQuestionList.length) focus(focusSub + 1, 0);
};

window.jumpTo = function (i) {
  var row = document.getElementById('sub' + i);
  if (row) row.scrollIntoView();
};

AndroidWebView.getData();
