/*
 * Integer identifiers of views, held as compile-time constants. RateDialog uses the rd_ entries
 * both to find the icon, title, message and three buttons in its inflated layout and to tell the
 * buttons apart in onClick.
 */
package app.rate;

/**
 * Final class holding only static final int fields. They are inlined into their callers at compile
 * time, so a changed value needs those callers recompiled as well.
 */
public final class ViewIds {

    public static final int action_bar = 2131230726;

    public static final int action_bar_activity_content = 2131230727;

    public static final int action_bar_container = 2131230728;

    public static final int action_bar_root = 2131230729;

    public static final int action_bar_spinner = 2131230730;

    public static final int action_bar_subtitle = 2131230731;

    public static final int action_bar_title = 2131230732;

    public static final int action_container = 2131230733;

    public static final int action_context_bar = 2131230734;

    public static final int action_divider = 2131230736;

    public static final int action_image = 2131230737;

    public static final int action_menu_divider = 2131230740;

    public static final int action_menu_presenter = 2131230741;

    public static final int action_mode_bar = 2131230742;

    public static final int action_mode_bar_stub = 2131230743;

    public static final int action_mode_close_button = 2131230744;

    public static final int action_send_feedback = 2131230752;

    public static final int action_text = 2131230755;

    public static final int actions = 2131230756;

    public static final int activity_chooser_view_content = 2131230757;

    public static final int add = 2131230758;

    public static final int alertTitle = 2131230761;

    public static final int app_bar = 2131230764;

    public static final int async = 2131230765;

    public static final int auto = 2131230766;

    public static final int blocking = 2131230770;

    public static final int bottom = 2131230771;

    public static final int buttonPanel = 2131230789;

    public static final int center = 2131230790;

    public static final int checkbox = 2131230795;

    public static final int chronometer = 2131230796;

    public static final int container = 2131230800;

    public static final int content = 2131230801;

    public static final int contentPanel = 2131230802;

    public static final int coordinator = 2131230803;

    public static final int custom = 2131230804;

    public static final int customPanel = 2131230805;

    public static final int decor_content_parent = 2131230808;

    public static final int default_activity_button = 2131230809;

    public static final int design_bottom_sheet = 2131230810;

    public static final int design_menu_item_action_area = 2131230811;

    public static final int design_menu_item_action_area_stub = 2131230812;

    public static final int design_menu_item_text = 2131230813;

    public static final int design_navigation_view = 2131230814;

    public static final int edit_query = 2131230818;

    public static final int end = 2131230819;

    public static final int et_email = 2131230822;

    public static final int et_feedback = 2131230823;

    public static final int et_name = 2131230824;

    public static final int expand_activities_button = 2131230826;

    public static final int expanded_menu = 2131230827;

    public static final int fab = 2131230828;

    public static final int fill = 2131230829;

    public static final int filled = 2131230832;

    public static final int fixed = 2131230833;

    public static final int forever = 2131230834;

    public static final int ghost_view = 2131230835;

    public static final int group_divider = 2131230839;

    public static final int home = 2131230841;

    public static final int icon = 2131230843;

    public static final int icon_group = 2131230844;

    public static final int image = 2131230847;

    public static final int info = 2131230848;

    public static final int italic = 2131230850;

    public static final int item_touch_helper_previous_elevation = 2131230851;

    public static final int labeled = 2131230860;

    public static final int largeLabel = 2131230861;

    public static final int left = 2131230862;

    public static final int line1 = 2131230864;

    public static final int line3 = 2131230865;

    public static final int listMode = 2131230866;

    public static final int list_item = 2131230867;

    public static final int masked = 2131230872;

    public static final int message = 2131230873;

    public static final int mini = 2131230875;

    public static final int mtrl_child_content_container = 2131230876;

    public static final int mtrl_internal_children_alpha_tag = 2131230877;

    public static final int multiply = 2131230878;

    public static final int navigation_header_container = 2131230879;

    public static final int none = 2131230881;

    public static final int normal = 2131230882;

    public static final int notification_background = 2131230883;

    public static final int notification_main_column = 2131230884;

    public static final int notification_main_column_container = 2131230885;

    public static final int outline = 2131230886;

    public static final int parallax = 2131230888;

    public static final int parentPanel = 2131230890;

    public static final int parent_matrix = 2131230891;

    public static final int pin = 2131230893;

    public static final int progress_circular = 2131230895;

    public static final int progress_horizontal = 2131230896;

    public static final int radio = 2131230897;

    /**
     * Matched in onClick after rd_btn_not_good. It stores show_rate=false and opens the store page
     * for the host package.
     */
    public static final int rd_btn_good = 2131230898;

    /**
     * Checked first in onClick. It stores show_rate=false and starts the feedback activity. It
     * must differ from rd_btn_good, or the Good button would take this branch.
     */
    public static final int rd_btn_not_good = 2131230899;

    /**
     * Looked up and given the click handler in show(), but onClick compares against no branch for
     * it, so a click only dismisses the dialog and finishes the host activity.
     */
    public static final int rd_btn_remind_later = 2131230900;

    /**
     * Must name an ImageView in the rate dialog layout. show() sets its visibility, optional
     * drawable and optional color filter, and a null lookup would throw at the first of these.
     */
    public static final int rd_icon = 2131230901;

    /**
     * Must name a TextView in the rate dialog layout. It receives messageText and, when set,
     * messageColor.
     */
    public static final int rd_msg = 2131230902;

    /**
     * Must name a TextView in the rate dialog layout. It receives titleText and, when set,
     * titleColor.
     */
    public static final int rd_title = 2131230903;

    public static final int right = 2131230905;

    public static final int right_icon = 2131230906;

    public static final int right_side = 2131230907;

    public static final int save_image_matrix = 2131230908;

    public static final int save_non_transition_alpha = 2131230909;

    public static final int save_scale_type = 2131230910;

    public static final int screen = 2131230911;

    public static final int scrollIndicatorDown = 2131230913;

    public static final int scrollIndicatorUp = 2131230914;

    public static final int scrollView = 2131230915;

    public static final int scrollable = 2131230916;

    public static final int search_badge = 2131230917;

    public static final int search_bar = 2131230918;

    public static final int search_button = 2131230919;

    public static final int search_close_btn = 2131230920;

    public static final int search_edit_frame = 2131230921;

    public static final int search_go_btn = 2131230922;

    public static final int search_mag_icon = 2131230923;

    public static final int search_plate = 2131230924;

    public static final int search_src_text = 2131230925;

    public static final int search_voice_btn = 2131230926;

    public static final int select_dialog_listview = 2131230927;

    public static final int selected = 2131230928;

    public static final int shortcut = 2131230929;

    public static final int smallLabel = 2131230933;

    public static final int snackbar_action = 2131230934;

    public static final int snackbar_text = 2131230935;

    public static final int spacer = 2131230938;

    public static final int split_action_bar = 2131230939;

    public static final int src_atop = 2131230942;

    public static final int src_in = 2131230943;

    public static final int src_over = 2131230944;

    public static final int start = 2131230946;

    public static final int stretch = 2131230947;

    public static final int submenuarrow = 2131230948;

    public static final int submit_area = 2131230949;

    public static final int tabMode = 2131230950;

    public static final int tag_transition_group = 2131230951;

    public static final int tag_unhandled_key_event_manager = 2131230952;

    public static final int tag_unhandled_key_listeners = 2131230953;

    public static final int text = 2131230954;

    public static final int text2 = 2131230955;

    public static final int textSpacerNoButtons = 2131230956;

    public static final int textSpacerNoTitle = 2131230957;

    public static final int text_input_password_toggle = 2131230959;

    public static final int textinput_counter = 2131230960;

    public static final int textinput_error = 2131230961;

    public static final int textinput_helper_text = 2131230962;

    public static final int til_email = 2131230963;

    public static final int til_feedback = 2131230964;

    public static final int til_name = 2131230965;

    public static final int time = 2131230966;

    public static final int title = 2131230967;

    public static final int titleDividerNoCustom = 2131230968;

    public static final int title_template = 2131230969;

    public static final int toolbar = 2131230970;

    public static final int top = 2131230971;

    public static final int topPanel = 2131230972;

    public static final int touch_outside = 2131230973;

    public static final int transition_current_scene = 2131230974;

    public static final int transition_layout_save = 2131230975;

    public static final int transition_position = 2131230976;

    public static final int transition_scene_layoutid_cache = 2131230977;

    public static final int transition_transform = 2131230978;

    public static final int uniform = 2131230988;

    public static final int unlabeled = 2131230989;

    public static final int up = 2131230990;

    public static final int view_offset_helper = 2131230992;

    public static final int visible = 2131230994;

    public static final int wrap_content = 2131230998;
}
