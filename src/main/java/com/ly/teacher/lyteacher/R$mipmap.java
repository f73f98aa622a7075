/*
 * Maps each mipmap resource name to a fixed int ID that Android resource lookups accept in place
 * of a file name. Each ID packs three fields: the top byte 0x7f for the app package, the next byte
 * 0x0e, which every entry here shares, and a 16-bit entry index in the low half. Indices run from
 * 0x0000 to 0x0206 in declaration order, one per constant, which gives 519 entries. The names
 * appear in ascending character-code order, so the index order follows the names. Nothing holds
 * state; the class is only a table of compile-time constants.
 */
package com.ly.teacher.lyteacher;

/**
 * The class is final and its constructor is private, so it can be neither subclassed nor
 * instantiated. Every member is a static constant read straight through the class name.
 */
public final class R$mipmap {
  /**
   * 0x7f0e0000 is 2131623936 in decimal. It is positive as a Java int because its top bit is
   * clear. Split into fields it gives package byte 0x7f, type byte 0x0e and entry index 0, the
   * first slot of the sorted list.
   */
  public static final int a_icon = 0x7f0e0000;

  /**
   * Each constant is a compile-time constant expression, so Java copies its value into every class
   * that reads it. A changed value reaches those readers only when they are recompiled as well.
   * Here add_daan takes index 1 because "a_icon" sorts first: '_' (0x5F) is below 'd' (0x64).
   */
  public static final int add_daan = 0x7f0e0001;

  /**
   * No two constants in this class share a value, because each index from 0 to 0x206 appears
   * exactly once. Mapping an ID back to a name within this class therefore gives one answer.
   */
  public static final int add_pic = 0x7f0e0002;

  /**
   * "answer_play" precedes "answer_replay" because the names first differ at 'p' against 'r'.
   * Their indices, 3 and 4, follow that order.
   */
  public static final int answer_play = 0x7f0e0003;

  public static final int answer_replay = 0x7f0e0004;

  /**
   * Every ID here carries 0x7f in its top byte. None of them can therefore be 0 or negative, so
   * code may use 0 or a negative int to mean "no icon" without clashing with a real entry.
   */
  public static final int app_splash_logo = 0x7f0e0005;

  /**
   * "arrow_di" (index 6) comes before "arrow_down_black" (index 7) because the names first differ
   * at 'i' against 'o'. The shorter name is not what places it first.
   */
  public static final int arrow_di = 0x7f0e0006;

  public static final int arrow_down_black = 0x7f0e0007;

  public static final int arrow_down_double_new = 0x7f0e0008;

  public static final int arrow_down_white = 0x7f0e0009;

  /**
   * The low 16 bits are an ordinary hex count: 0x000a is entry 10. To take an ID apart, id &
   * 0xffff gives 10, (id >>> 16) & 0xff gives 0x0e and id >>> 24 gives 0x7f.
   */
  public static final int arrow_gao = 0x7f0e000a;

  public static final int assignment = 0x7f0e000b;

  public static final int audio_icon = 0x7f0e000c;

  public static final int auth_code = 0x7f0e000d;

  public static final int auto_laba1 = 0x7f0e000e;

  public static final int auto_laba2 = 0x7f0e000f;

  public static final int auto_laba3 = 0x7f0e0010;

  public static final int back_left = 0x7f0e0011;

  public static final int banjiguanli = 0x7f0e0012;

  public static final int big_char = 0x7f0e0013;

  public static final int bind_bg = 0x7f0e0014;

  public static final int bind_phone = 0x7f0e0015;

  public static final int bind_title = 0x7f0e0016;

  public static final int blankpages_2x = 0x7f0e0017;

  public static final int bofang_icon = 0x7f0e0018;

  public static final int boy_avatar = 0x7f0e0019;

  public static final int buzhiguo = 0x7f0e001a;

  /**
   * Names are compared character by character, not by numeric value. That is why "bx10" gets 0x1c,
   * between "bx1" at 0x1b and "bx2" at 0x1d.
   */
  public static final int bx1 = 0x7f0e001b;

  public static final int bx10 = 0x7f0e001c;

  /**
   * After "bx10" the run continues with "bx2" through "bx9" at 0x1d to 0x24, one index apart each.
   * So bx9 is entry 36, although the digit alone would suggest ninth place in the group.
   */
  public static final int bx2 = 0x7f0e001d;

  public static final int bx3 = 0x7f0e001e;

  public static final int bx4 = 0x7f0e001f;

  public static final int bx5 = 0x7f0e0020;

  public static final int bx6 = 0x7f0e0021;

  public static final int bx7 = 0x7f0e0022;

  public static final int bx8 = 0x7f0e0023;

  public static final int bx9 = 0x7f0e0024;

  public static final int cfyf = 0x7f0e0025;

  public static final int change_double_new = 0x7f0e0026;

  public static final int change_icon = 0x7f0e0027;

  /**
   * "check" takes 0x28 ahead of every longer name that starts with it. The "check_" names fill
   * 0x29 to 0x2d, and "checkwork" follows at 0x2e because '_' (0x5F) sorts below 'w' (0x77).
   */
  public static final int check = 0x7f0e0028;

  public static final int check_delete = 0x7f0e0029;

  public static final int check_endtime = 0x7f0e002a;

  public static final int check_play = 0x7f0e002b;

  public static final int check_stop = 0x7f0e002c;

  public static final int check_student_title = 0x7f0e002d;

  public static final int checkwork = 0x7f0e002e;

  /**
   * "choise_bg" at 0x2f sorts before "choose" at 0x30 because the names first differ at 'i'
   * against 'o'.
   */
  public static final int choise_bg = 0x7f0e002f;

  public static final int choose = 0x7f0e0030;

  /**
   * "choose_grade_jiantou" at 0x31 comes before "choose_grade_jiantou_up" at 0x32 because a name
   * that is a prefix of another always precedes it. "choose_right" follows at 0x33 because 'g' is
   * below 'r'.
   */
  public static final int choose_grade_jiantou = 0x7f0e0031;

  public static final int choose_grade_jiantou_up = 0x7f0e0032;

  public static final int choose_right = 0x7f0e0033;

  public static final int classmanage = 0x7f0e0034;

  public static final int clear = 0x7f0e0035;

  public static final int click_look_x = 0x7f0e0036;

  public static final int click_share = 0x7f0e0037;

  public static final int close = 0x7f0e0038;

  public static final int comment_chonglu = 0x7f0e0039;

  public static final int comment_luyin = 0x7f0e003a;

  public static final int comprehension_question = 0x7f0e003b;

  public static final int csbf = 0x7f0e003c;

  public static final int cszt = 0x7f0e003d;

  public static final int cy = 0x7f0e003e;

  public static final int datika = 0x7f0e003f;

  public static final int dbhx = 0x7f0e0040;

  public static final int dctx = 0x7f0e0041;

  public static final int default_avatar = 0x7f0e0042;

  public static final int default_image = 0x7f0e0043;

  public static final int delete_icon = 0x7f0e0044;

  public static final int detail_close = 0x7f0e0045;

  public static final int dianzan = 0x7f0e0046;

  public static final int dingding = 0x7f0e0047;

  /**
   * The "dire_" group runs from 0x48 to 0x59, which is entries 72 to 89, or 18 constants in a row.
   * Within the group the order is set only by the text after "dire_".
   */
  public static final int dire_chyf = 0x7f0e0048;

  public static final int dire_dxdycs = 0x7f0e0049;

  public static final int dire_gjyb = 0x7f0e004a;

  public static final int dire_gnyn = 0x7f0e004b;

  public static final int dire_hjsjzy = 0x7f0e004c;

  public static final int dire_jcgd = 0x7f0e004d;

  public static final int dire_kytb = 0x7f0e004e;

  public static final int dire_ldjq = 0x7f0e004f;

  public static final int dire_normal = 0x7f0e0050;

  public static final int dire_project = 0x7f0e0051;

  public static final int dire_reading = 0x7f0e0052;

  public static final int dire_speaking = 0x7f0e0053;

  public static final int dire_tltb = 0x7f0e0054;

  public static final int dire_tsdycs = 0x7f0e0055;

  public static final int dire_unit_assessment = 0x7f0e0056;

  public static final int dire_viewing_listening = 0x7f0e0057;

  public static final int dire_xtzj = 0x7f0e0058;

  public static final int dire_ykyl = 0x7f0e0059;

  /**
   * "diy_1" to "diy_4" take 0x5a to 0x5d, ahead of "diy_close" at 0x5e. Digits (0x31 to 0x34) sort
   * below lowercase letters.
   */
  public static final int diy_1 = 0x7f0e005a;

  public static final int diy_2 = 0x7f0e005b;

  public static final int diy_3 = 0x7f0e005c;

  public static final int diy_4 = 0x7f0e005d;

  public static final int diy_close = 0x7f0e005e;

  public static final int diy_comment_look = 0x7f0e005f;

  public static final int diy_delete = 0x7f0e0060;

  public static final int diy_recorder_restart = 0x7f0e0061;

  public static final int diy_start_recorder = 0x7f0e0062;

  public static final int diy_stop_recorder = 0x7f0e0063;

  public static final int do_pic = 0x7f0e0064;

  public static final int double_new_default_img = 0x7f0e0065;

  public static final int double_new_null = 0x7f0e0066;

  public static final int down_arrow = 0x7f0e0067;

  public static final int draw_close = 0x7f0e0068;

  public static final int duigou = 0x7f0e0069;

  public static final int duihao = 0x7f0e006a;

  public static final int duxietuozhan = 0x7f0e006b;

  public static final int dycs = 0x7f0e006c;

  public static final int easy_delete_icon = 0x7f0e006d;

  public static final int easy_null = 0x7f0e006e;

  public static final int easy_renshu = 0x7f0e006f;

  public static final int easy_time = 0x7f0e0070;

  public static final int easy_tishi = 0x7f0e0071;

  public static final int easy_x = 0x7f0e0072;

  public static final int erji = 0x7f0e0073;

  public static final int err_option = 0x7f0e0074;

  /**
   * "exam_1_1" (0x75) and "exam_1_2" (0x76) come before "exam_back_left" (0x77) because '1' (0x31)
   * is below 'b' (0x62).
   */
  public static final int exam_1_1 = 0x7f0e0075;

  public static final int exam_1_2 = 0x7f0e0076;

  public static final int exam_back_left = 0x7f0e0077;

  public static final int exam_back_left_large = 0x7f0e0078;

  public static final int exam_choose = 0x7f0e0079;

  public static final int exam_close = 0x7f0e007a;

  public static final int exam_complete_play = 0x7f0e007b;

  public static final int exam_complete_playing = 0x7f0e007c;

  /**
   * The four "exam_detail_dialog_" names fill 0x7d to 0x80, that is 125 to 128. The "normal" pair
   * precedes the "select" pair, and within each pair "left" precedes "right".
   */
  public static final int exam_detail_dialog_normal_left = 0x7f0e007d;

  public static final int exam_detail_dialog_normal_right = 0x7f0e007e;

  public static final int exam_detail_dialog_select_left = 0x7f0e007f;

  public static final int exam_detail_dialog_select_right = 0x7f0e0080;

  public static final int exam_detail_top = 0x7f0e0081;

  public static final int exam_duanluo = 0x7f0e0082;

  public static final int exam_first_bg = 0x7f0e0083;

  public static final int exam_home_null = 0x7f0e0084;

  public static final int exam_huida = 0x7f0e0085;

  public static final int exam_jiantou_bottom = 0x7f0e0086;

  public static final int exam_listener_play = 0x7f0e0087;

  public static final int exam_listener_playing = 0x7f0e0088;

  public static final int exam_mulu = 0x7f0e0089;

  public static final int exam_one_two = 0x7f0e008a;

  public static final int exam_play_1 = 0x7f0e008b;

  public static final int exam_play_2 = 0x7f0e008c;

  public static final int exam_play_3 = 0x7f0e008d;

  public static final int exam_play_recoder = 0x7f0e008e;

  public static final int exam_playing_recoder = 0x7f0e008f;

  public static final int exam_recoder = 0x7f0e0090;

  public static final int exam_recoder_again = 0x7f0e0091;

  public static final int exam_sentence = 0x7f0e0092;

  public static final int exam_submit = 0x7f0e0093;

  public static final int exam_text = 0x7f0e0094;

  public static final int exam_unchoose = 0x7f0e0095;

  public static final int feedback = 0x7f0e0096;

  public static final int feedback_close = 0x7f0e0097;

  public static final int feedback_img = 0x7f0e0098;

  public static final int feedback_success = 0x7f0e0099;

  public static final int file_icon = 0x7f0e009a;

  public static final int flag = 0x7f0e009b;

  public static final int free = 0x7f0e009c;

  public static final int fxsj = 0x7f0e009d;

  public static final int girl_avatar = 0x7f0e009e;

  public static final int gobind = 0x7f0e009f;

  public static final int grasp_normal = 0x7f0e00a0;

  public static final int grasp_select = 0x7f0e00a1;

  public static final int grey_down_arrow = 0x7f0e00a2;

  public static final int guide_home = 0x7f0e00a3;

  public static final int hbjh = 0x7f0e00a4;

  public static final int home_assign_background = 0x7f0e00a5;

  public static final int home_assign_icon = 0x7f0e00a6;

  public static final int home_check_background = 0x7f0e00a7;

  public static final int home_check_icon = 0x7f0e00a8;

  public static final int home_diy = 0x7f0e00a9;

  /**
   * "home_page" (0xaa), "home_page_select" (0xab) and "homework_delete" (0xac) show two rules. A
   * prefix precedes its extensions, and '_' (0x5F) sorts below 'w' (0x77).
   */
  public static final int home_page = 0x7f0e00aa;

  public static final int home_page_select = 0x7f0e00ab;

  public static final int homework_delete = 0x7f0e00ac;

  public static final int homework_type_diy_icon = 0x7f0e00ad;

  public static final int homework_type_double_new_icon = 0x7f0e00ae;

  public static final int homework_type_easy_exam_icon = 0x7f0e00af;

  public static final int homework_type_gaokao_icon = 0x7f0e00b0;

  public static final int homework_type_practice_icon = 0x7f0e00b1;

  public static final int homework_type_translation_icon = 0x7f0e00b2;

  public static final int hongxing = 0x7f0e00b3;

  public static final int huiben_start = 0x7f0e00b4;

  public static final int huise = 0x7f0e00b5;

  public static final int hw_laba1 = 0x7f0e00b6;

  public static final int hw_laba2 = 0x7f0e00b7;

  public static final int hw_laba3 = 0x7f0e00b8;

  public static final int hw_star_grey = 0x7f0e00b9;

  public static final int hw_star_yellow = 0x7f0e00ba;

  /**
   * "ic_launcher" is entry 187 (0xbb). It and its three variants up to 0xbe come before "icon1" at
   * 0xbf because '_' (0x5F) is below 'o' (0x6F).
   */
  public static final int ic_launcher = 0x7f0e00bb;

  public static final int ic_launcher_foreground = 0x7f0e00bc;

  public static final int ic_launcher_round = 0x7f0e00bd;

  public static final int ic_launcher_round_round = 0x7f0e00be;

  /**
   * "icon1" to "icon6" occupy 0xbf to 0xc4, ahead of "icon_add" at 0xc5. The digits (0x31 to 0x36)
   * sort below '_' (0x5F).
   */
  public static final int icon1 = 0x7f0e00bf;

  public static final int icon2 = 0x7f0e00c0;

  public static final int icon3 = 0x7f0e00c1;

  public static final int icon4 = 0x7f0e00c2;

  public static final int icon5 = 0x7f0e00c3;

  public static final int icon6 = 0x7f0e00c4;

  public static final int icon_add = 0x7f0e00c5;

  public static final int icon_add_easy = 0x7f0e00c6;

  public static final int icon_answersheet_add = 0x7f0e00c7;

  public static final int icon_autohuitui = 0x7f0e00c8;

  public static final int icon_back = 0x7f0e00c9;

  public static final int icon_back_white = 0x7f0e00ca;

  public static final int icon_buzhiguo = 0x7f0e00cb;

  public static final int icon_change = 0x7f0e00cc;

  public static final int icon_change_arrow = 0x7f0e00cd;

  public static final int icon_check = 0x7f0e00ce;

  public static final int icon_check_select = 0x7f0e00cf;

  public static final int icon_chonglu = 0x7f0e00d0;

  public static final int icon_choose = 0x7f0e00d1;

  public static final int icon_class = 0x7f0e00d2;

  public static final int icon_close = 0x7f0e00d3;

  public static final int icon_compare = 0x7f0e00d4;

  /**
   * "icon_deful" (0xd5) precedes "icon_delete" (0xd6) because the names first differ at 'f'
   * against 'l'.
   */
  public static final int icon_deful = 0x7f0e00d5;

  public static final int icon_delete = 0x7f0e00d6;

  public static final int icon_delete_easy = 0x7f0e00d7;

  public static final int icon_delete_plan = 0x7f0e00d8;

  public static final int icon_detail = 0x7f0e00d9;

  public static final int icon_diy = 0x7f0e00da;

  public static final int icon_draft = 0x7f0e00db;

  public static final int icon_dts = 0x7f0e00dc;

  public static final int icon_easy_arrow_bottom = 0x7f0e00dd;

  public static final int icon_easy_delete = 0x7f0e00de;

  public static final int icon_easy_image = 0x7f0e00df;

  public static final int icon_exam_desc = 0x7f0e00e0;

  public static final int icon_exam_null = 0x7f0e00e1;

  public static final int icon_exam_pic = 0x7f0e00e2;

  public static final int icon_feedback = 0x7f0e00e3;

  public static final int icon_flowers_normal = 0x7f0e00e4;

  public static final int icon_flowers_select = 0x7f0e00e5;

  public static final int icon_home_banner = 0x7f0e00e6;

  public static final int icon_home_top_change = 0x7f0e00e7;

  public static final int icon_img = 0x7f0e00e8;

  public static final int icon_jc = 0x7f0e00e9;

  public static final int icon_jiantou_close = 0x7f0e00ea;

  public static final int icon_kongge = 0x7f0e00eb;

  public static final int icon_laba_normal = 0x7f0e00ec;

  public static final int icon_laoshi = 0x7f0e00ed;

  public static final int icon_liang = 0x7f0e00ee;

  public static final int icon_listen = 0x7f0e00ef;

  public static final int icon_login_password = 0x7f0e00f0;

  public static final int icon_login_top = 0x7f0e00f1;

  public static final int icon_login_username = 0x7f0e00f2;

  public static final int icon_mokao = 0x7f0e00f3;

  public static final int icon_mokao_count = 0x7f0e00f4;

  public static final int icon_mokao_score = 0x7f0e00f5;

  public static final int icon_msg_kefu = 0x7f0e00f6;

  public static final int icon_msg_tab = 0x7f0e00f7;

  public static final int icon_msg_tab_select = 0x7f0e00f8;

  public static final int icon_new = 0x7f0e00f9;

  public static final int icon_nuli = 0x7f0e00fa;

  public static final int icon_paizhao = 0x7f0e00fb;

  public static final int icon_pause_diy = 0x7f0e00fc;

  public static final int icon_pdf_chonglu = 0x7f0e00fd;

  public static final int icon_pianti = 0x7f0e00fe;

  /**
   * "icon_pingyu" holds index 255 (0xff), the last value that fits in one byte. The next constant,
   * "icon_play", moves to 256 (0x100), which still fits the 16-bit entry field.
   */
  public static final int icon_pingyu = 0x7f0e00ff;

  public static final int icon_play = 0x7f0e0100;

  public static final int icon_play_diy = 0x7f0e0101;

  public static final int icon_point = 0x7f0e0102;

  public static final int icon_price = 0x7f0e0103;

  public static final int icon_recoder_diy = 0x7f0e0104;

  public static final int icon_recoder_video = 0x7f0e0105;

  public static final int icon_revoke = 0x7f0e0106;

  public static final int icon_search = 0x7f0e0107;

  public static final int icon_select_score = 0x7f0e0108;

  public static final int icon_shares = 0x7f0e0109;

  public static final int icon_shuoming = 0x7f0e010a;

  public static final int icon_stop = 0x7f0e010b;

  public static final int icon_study_bg = 0x7f0e010c;

  public static final int icon_study_plan = 0x7f0e010d;

  public static final int icon_teacher = 0x7f0e010e;

  public static final int icon_tijiao = 0x7f0e010f;

  public static final int icon_time = 0x7f0e0110;

  public static final int icon_title = 0x7f0e0111;

  public static final int icon_tixing = 0x7f0e0112;

  public static final int icon_tsjs = 0x7f0e0113;

  public static final int icon_tswc = 0x7f0e0114;

  public static final int icon_tuijian = 0x7f0e0115;

  public static final int icon_unchoose = 0x7f0e0116;

  public static final int icon_wenhao = 0x7f0e0117;

  /**
   * "icon_wenhao" (0x117), "icon_wh" (0x118) and "icon_white_cha" (0x119) sort by "we" before
   * "wh", then by prefix before extension.
   */
  public static final int icon_wh = 0x7f0e0118;

  public static final int icon_white_cha = 0x7f0e0119;

  public static final int icon_word = 0x7f0e011a;

  public static final int icon_write = 0x7f0e011b;

  public static final int icon_write_wenhao = 0x7f0e011c;

  public static final int icon_wrong = 0x7f0e011d;

  public static final int icon_wrong_grade_percent = 0x7f0e011e;

  public static final int icon_wrong_percent = 0x7f0e011f;

  public static final int icon_xiezuo = 0x7f0e0120;

  public static final int icon_yiban = 0x7f0e0121;

  public static final int icon_you = 0x7f0e0122;

  public static final int icon_yulan = 0x7f0e0123;

  public static final int icon_zhengque = 0x7f0e0124;

  public static final int icon_zuozuoye = 0x7f0e0125;

  public static final int idea_complete = 0x7f0e0126;

  public static final int idea_uncomplete = 0x7f0e0127;

  public static final int image_add = 0x7f0e0128;

  public static final int integral_bg = 0x7f0e0129;

  public static final int integral_shop = 0x7f0e012a;

  public static final int iv_back = 0x7f0e012b;

  public static final int jcgd = 0x7f0e012c;

  public static final int jiantou_right = 0x7f0e012d;

  public static final int jiantou_right_exam = 0x7f0e012e;

  public static final int jiantou_subject_right = 0x7f0e012f;

  public static final int jiantou_under = 0x7f0e0130;

  public static final int jiaobiao = 0x7f0e0131;

  public static final int jifen = 0x7f0e0132;

  public static final int jifenshangcheng = 0x7f0e0133;

  public static final int jindu = 0x7f0e0134;

  public static final int jsq = 0x7f0e0135;

  public static final int kaoshibaogao = 0x7f0e0136;

  public static final int ktjl = 0x7f0e0137;

  public static final int kytb = 0x7f0e0138;

  public static final int left_back = 0x7f0e0139;

  public static final int left_qipao = 0x7f0e013a;

  public static final int left_white_yuyin1 = 0x7f0e013b;

  public static final int left_white_yuyin2 = 0x7f0e013c;

  public static final int left_white_yuyin3 = 0x7f0e013d;

  /**
   * The "level_" names run from 0x13e to 0x149. Each base letter comes first, then its "_minus"
   * form, then its "_plus" form, because 'm' sorts below 'p'. For example level_a is 318,
   * level_a_minus is 319 and level_a_plus is 320.
   */
  public static final int level_a = 0x7f0e013e;

  public static final int level_a_minus = 0x7f0e013f;

  public static final int level_a_plus = 0x7f0e0140;

  public static final int level_b = 0x7f0e0141;

  public static final int level_b_minus = 0x7f0e0142;

  public static final int level_b_plus = 0x7f0e0143;

  public static final int level_c = 0x7f0e0144;

  public static final int level_c_minus = 0x7f0e0145;

  public static final int level_c_plus = 0x7f0e0146;

  public static final int level_d = 0x7f0e0147;

  public static final int level_e = 0x7f0e0148;

  public static final int level_f = 0x7f0e0149;

  public static final int liang = 0x7f0e014a;

  public static final int loading = 0x7f0e014b;

  public static final int login_logos = 0x7f0e014c;

  public static final int logo = 0x7f0e014d;

  public static final int logos = 0x7f0e014e;

  public static final int look_answer = 0x7f0e014f;

  public static final int lsdt = 0x7f0e0150;

  public static final int lvse = 0x7f0e0151;

  public static final int lvsebofang = 0x7f0e0152;

  public static final int lvsejia = 0x7f0e0153;

  public static final int lvsezanting = 0x7f0e0154;

  public static final int mail = 0x7f0e0155;

  public static final int main_bg = 0x7f0e0156;

  public static final int middle_down = 0x7f0e0157;

  public static final int middle_duigou = 0x7f0e0158;

  public static final int middle_location = 0x7f0e0159;

  public static final int middle_top = 0x7f0e015a;

  public static final int mine = 0x7f0e015b;

  public static final int mine_on = 0x7f0e015c;

  public static final int mokao = 0x7f0e015d;

  public static final int new_diy_arrow_down = 0x7f0e015e;

  public static final int new_exam_green = 0x7f0e015f;

  public static final int new_exam_red = 0x7f0e0160;

  public static final int new_start = 0x7f0e0161;

  public static final int new_stop = 0x7f0e0162;

  public static final int no_message = 0x7f0e0163;

  public static final int no_vip = 0x7f0e0164;

  public static final int note_image = 0x7f0e0165;

  public static final int nuli = 0x7f0e0166;

  public static final int onetofive = 0x7f0e0167;

  public static final int online_service = 0x7f0e0168;

  public static final int orange_tishi = 0x7f0e0169;

  public static final int order_normal = 0x7f0e016a;

  public static final int order_select = 0x7f0e016b;

  public static final int paint = 0x7f0e016c;

  public static final int password = 0x7f0e016d;

  public static final int pdf_bofang = 0x7f0e016e;

  public static final int pdf_homework_bg = 0x7f0e016f;

  public static final int perfect_dialog_bg = 0x7f0e0170;

  public static final int phone = 0x7f0e0171;

  public static final int ping1 = 0x7f0e0172;

  public static final int ping2 = 0x7f0e0173;

  public static final int ping3 = 0x7f0e0174;

  public static final int plan_enable = 0x7f0e0175;

  public static final int plan_normal = 0x7f0e0176;

  public static final int plan_select = 0x7f0e0177;

  public static final int practice_delete = 0x7f0e0178;

  public static final int practice_duihao = 0x7f0e0179;

  public static final int practice_gif = 0x7f0e017a;

  public static final int practice_grey_back = 0x7f0e017b;

  public static final int practice_share = 0x7f0e017c;

  public static final int practice_x = 0x7f0e017d;

  public static final int pre_icon = 0x7f0e017e;

  public static final int preview_easy_null = 0x7f0e017f;

  public static final int push_normal = 0x7f0e0180;

  public static final int push_select = 0x7f0e0181;

  public static final int pyq = 0x7f0e0182;

  public static final int qq_icon = 0x7f0e0183;

  public static final int question_detail = 0x7f0e0184;

  public static final int rank_bottom_bg = 0x7f0e0185;

  public static final int rank_top_bg = 0x7f0e0186;

  public static final int read_right = 0x7f0e0187;

  public static final int read_right_large = 0x7f0e0188;

  public static final int read_wrong = 0x7f0e0189;

  public static final int read_wrong_large = 0x7f0e018a;

  public static final int red_down_arrow = 0x7f0e018b;

  public static final int red_up_arrow = 0x7f0e018c;

  public static final int repeal = 0x7f0e018d;

  public static final int right_jiantou_gray = 0x7f0e018e;

  public static final int right_qipao = 0x7f0e018f;

  public static final int rotate = 0x7f0e0190;

  /**
   * "s_user_avatar" takes 0x191 (401) before "select_right" at 0x192. This holds even though it is
   * shorter only after the first letter: '_' (0x5F) is below 'e' (0x65).
   */
  public static final int s_user_avatar = 0x7f0e0191;

  public static final int select_right = 0x7f0e0192;

  public static final int select_up = 0x7f0e0193;

  public static final int shanghua = 0x7f0e0194;

  public static final int shangyiti = 0x7f0e0195;

  public static final int shape_naver_recoder_diy = 0x7f0e0196;

  public static final int share_wxapp_parent = 0x7f0e0197;

  public static final int shuomingtu = 0x7f0e0198;

  public static final int sixtoseveen = 0x7f0e0199;

  public static final int sjbj = 0x7f0e019a;

  public static final int sjyl = 0x7f0e019b;

  public static final int smicon = 0x7f0e019c;

  public static final int spjh = 0x7f0e019d;

  public static final int spjhhd = 0x7f0e019e;

  public static final int splash_normal = 0x7f0e019f;

  public static final int sport_back_white = 0x7f0e01a0;

  public static final int star_bg = 0x7f0e01a1;

  public static final int star_big = 0x7f0e01a2;

  public static final int stop_answer = 0x7f0e01a3;

  public static final int student_def_avatar = 0x7f0e01a4;

  public static final int student_top_bg = 0x7f0e01a5;

  public static final int subject_right = 0x7f0e01a6;

  public static final int subject_under = 0x7f0e01a7;

  public static final int subjective_parse = 0x7f0e01a8;

  public static final int subjective_switch_normal = 0x7f0e01a9;

  public static final int subjective_switch_select = 0x7f0e01aa;

  public static final int success_icon_gou = 0x7f0e01ab;

  public static final int succuss_option = 0x7f0e01ac;

  /**
   * The four "switch_" names fill 0x1ad to 0x1b0. "switch_easy_off" and "switch_easy_on" come
   * first because 'e' is below 'n', and "off" precedes "on" because 'f' is below 'n'.
   */
  public static final int switch_easy_off = 0x7f0e01ad;

  public static final int switch_easy_on = 0x7f0e01ae;

  public static final int switch_normal = 0x7f0e01af;

  public static final int switch_select = 0x7f0e01b0;

  public static final int sxzy = 0x7f0e01b1;

  public static final int system_avatar = 0x7f0e01b2;

  /**
   * "tag_1" to "tag_9" use single digits, so their text order matches their numbers. Each one's ID
   * is 0x7f0e01b2 plus its digit: tag_5 is 0x1b7, which is 434 + 5 = 439.
   */
  public static final int tag_1 = 0x7f0e01b3;

  public static final int tag_2 = 0x7f0e01b4;

  public static final int tag_3 = 0x7f0e01b5;

  public static final int tag_4 = 0x7f0e01b6;

  public static final int tag_5 = 0x7f0e01b7;

  public static final int tag_6 = 0x7f0e01b8;

  public static final int tag_7 = 0x7f0e01b9;

  public static final int tag_8 = 0x7f0e01ba;

  public static final int tag_9 = 0x7f0e01bb;

  public static final int task_all_choose = 0x7f0e01bc;

  public static final int task_article = 0x7f0e01bd;

  public static final int task_cancel_all_choose = 0x7f0e01be;

  public static final int task_choose_normal = 0x7f0e01bf;

  public static final int task_choose_select = 0x7f0e01c0;

  public static final int task_content = 0x7f0e01c1;

  public static final int task_delete = 0x7f0e01c2;

  public static final int task_name = 0x7f0e01c3;

  public static final int task_pretime = 0x7f0e01c4;

  public static final int task_time = 0x7f0e01c5;

  public static final int task_under = 0x7f0e01c6;

  public static final int teach_logo = 0x7f0e01c7;

  public static final int tingshuotongbu = 0x7f0e01c8;

  public static final int tingshuotuozhan = 0x7f0e01c9;

  public static final int tishi_red = 0x7f0e01ca;

  public static final int tjbj = 0x7f0e01cb;

  public static final int tlmr = 0x7f0e01cc;

  public static final int tltb = 0x7f0e01cd;

  public static final int tssj = 0x7f0e01ce;

  public static final int unchoose = 0x7f0e01cf;

  public static final int under_jiantou = 0x7f0e01d0;

  public static final int under_line = 0x7f0e01d1;

  public static final int unselet_down = 0x7f0e01d2;

  public static final int up_line = 0x7f0e01d3;

  public static final int upload_back = 0x7f0e01d4;

  public static final int upload_delete = 0x7f0e01d5;

  public static final int usechoose = 0x7f0e01d6;

  public static final int user_header_boy = 0x7f0e01d7;

  public static final int user_header_gril = 0x7f0e01d8;

  public static final int version = 0x7f0e01d9;

  public static final int video_icon = 0x7f0e01da;

  public static final int vocabulary_book = 0x7f0e01db;

  public static final int weidianzan = 0x7f0e01dc;

  public static final int weizuoda = 0x7f0e01dd;

  public static final int write_success_gou = 0x7f0e01de;

  public static final int write_translation_top = 0x7f0e01df;

  public static final int wrong_1 = 0x7f0e01e0;

  public static final int wrong_2 = 0x7f0e01e1;

  public static final int wrong_3 = 0x7f0e01e2;

  public static final int wrong_arrow_right = 0x7f0e01e3;

  public static final int wrong_empty = 0x7f0e01e4;

  public static final int wrong_home_class_icon = 0x7f0e01e5;

  public static final int wrong_right_arrow = 0x7f0e01e6;

  public static final int wrong_shouqi = 0x7f0e01e7;

  public static final int wrong_zhankai = 0x7f0e01e8;

  public static final int wxhy = 0x7f0e01e9;

  public static final int xiangce = 0x7f0e01ea;

  public static final int xiaobiao = 0x7f0e01eb;

  public static final int xiaozu = 0x7f0e01ec;

  public static final int xiayiti = 0x7f0e01ed;

  public static final int xieyi_arrow_down = 0x7f0e01ee;

  public static final int xingxing = 0x7f0e01ef;

  public static final int xingxing_gray = 0x7f0e01f0;

  public static final int xinjian = 0x7f0e01f1;

  public static final int xxjh = 0x7f0e01f2;

  public static final int ydjh = 0x7f0e01f3;

  public static final int ydjhhd = 0x7f0e01f4;

  public static final int yes = 0x7f0e01f5;

  public static final int yiban = 0x7f0e01f6;

  public static final int yijianfankui = 0x7f0e01f7;

  public static final int yijianyiyue = 0x7f0e01f8;

  public static final int yitui = 0x7f0e01f9;

  public static final int yiwancheng = 0x7f0e01fa;

  public static final int you = 0x7f0e01fb;

  public static final int yqxs = 0x7f0e01fc;

  public static final int ytzp = 0x7f0e01fd;

  public static final int yyjc = 0x7f0e01fe;

  /**
   * "zan_normal" sits at index 511 (0x1ff) and "zan_select" at 512 (0x200). Both are still far
   * below the 65535 limit of the 16-bit entry field.
   */
  public static final int zan_normal = 0x7f0e01ff;

  public static final int zan_select = 0x7f0e0200;

  public static final int zkzq = 0x7f0e0201;

  public static final int znbk = 0x7f0e0202;

  public static final int znzy = 0x7f0e0203;

  public static final int zuoye_luyin = 0x7f0e0204;

  public static final int zuoyediy = 0x7f0e0205;

  /**
   * "zuoyetubiao" ends the table at index 518 (0x206), which confirms 519 entries from 0 to 518
   * with no gaps in between.
   */
  public static final int zuoyetubiao = 0x7f0e0206;

  /**
   * This empty private constructor replaces the default public one. No code outside the class can
   * create an instance, which leaves the static constants as the only way to use it.
   */
  private R$mipmap() {
  }
}
