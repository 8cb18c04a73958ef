/*
 * Single canvas that builds every dictionary panel once, registers each as a screen and routes
 * main-menu picks and soft-key commands between them. Each showScreen call swaps in the command
 * set of the target screen; showing the main menu also empties the screen stack and clears both
 * dictionary panels. Back navigation goes to each panel's returnIndex, which help, about,
 * bookmark, history and detail set from the screen they were opened from. A looked-up word reaches
 * saveDetail, which fills the detail panel, records it in history and shows it.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import main.Dict;

public final class DictionaryCanvas extends
		BaseCanvas {
	/**
	 * Set only by createInstance, and only on its first call.
	 */
	private static DictionaryCanvas instance;

	/**
	 * Loaded on the first paintBackground call, not in the constructor.
	 */
	private Image backgroundImage; // 背景图片
	/**
	 * Screen indices returned by addScreen; they are compared with currentIndex to tell which
	 * screen is showing.
	 */
	private int mainMenuIndex; // 主菜单
	private int englishScreenIndex; // 英汉词典面板
	private int chineseScreenIndex; // 汉英词典面板
	private int helpScreenIndex; // 帮助面板
	private int aboutScreenIndex; // 关于面板
	private int bookmarkScreenIndex; // 书签面板
	private int detailScreenIndex; // 详情面板
	private int historyScreenIndex; // 历史记录面板

	public DetailPanel detailPanel;
	public HelpPanel helpPanel;
	public AboutPanel aboutPanel;
	public EnglishDictPanel englishDictPanel;
	public ChineseDictPanel chineseDictPanel;
	public BookmarkPanel bookmarkPanel;
	public HistoryPanel historyPanel;

	/**
	 * Static, so every search reuses this one box; only the okCommand path reads its text.
	 */
	public static TextBox searchBox = new TextBox("请输入单词：", "", 20,
			TextField.ANY); // 汉英搜索文本框

	public Command clearCommand = new Command("清除", Command.ITEM, 2); // “清除”选项
	public Command backCommand = new Command("返回", Command.BACK, 3); // “返回”选项
	public Command exitCommand = new Command("退出", Command.BACK, 2);
	public Command deleteCommand = new Command("删除", Command.ITEM, 2); // “删除”选项
	public Command bookmarkCommand = new Command("书签", Command.ITEM, 2); // “书签”选项
	public Command historyCommand = new Command("历史", Command.ITEM, 2); // “历史”选项
	public Command okCommand = new Command("确定", Command.BACK, 2); // “确定”选项

	// 英汉词典
	public Command englishChineseCommand = new Command("英汉词典", Command.ITEM, 2);
	// 汉英词典
	public Command chineseEnglishCommand = new Command("汉英词典", Command.ITEM, 2);
	// 添加书签
	public Command addBookmarkCommand = new Command("加入书签", Command.ITEM, 2);

	/**
	 * Building the screens here also shows the main menu, so the canvas is on the display once
	 * construction ends.
	 */
	private DictionaryCanvas(Dict application) {
		super(application);
		init();
	}

	public final void init() {
		createScreens();
	}

	/**
	 * Removes every command that any screen adds, so updateCommands always starts from an empty
	 * set. In MIDP, removing a command that is not present does nothing.
	 */
	private void removeScreenCommands() {
		this.removeCommand(super.aboutCommand);
		this.removeCommand(addBookmarkCommand);
		this.removeCommand(bookmarkCommand);
		this.removeCommand(chineseEnglishCommand);
		this.removeCommand(clearCommand);
		this.removeCommand(deleteCommand);
		this.removeCommand(englishChineseCommand);
		this.removeCommand(super.closeCommand);
		this.removeCommand(super.helpCommand);
		this.removeCommand(historyCommand);
		this.removeCommand(exitCommand);
		this.removeCommand(backCommand);
	}

	/**
	 * Creates the single instance on the first call and ignores later arguments.
	 */
	public static void createInstance(Dict application) {
		if (instance == null)
			instance = new DictionaryCanvas(application);
	}

	// 创建各个界面对象，加入到界面堆栈，初始界面为主菜单
	public final void createScreens() {
		// Panels are kept in fields so commands can reach them directly; the main menu panel is
		// only held in the screen list.
		detailPanel = new DetailPanel("详情", this);
		helpPanel = new HelpPanel("帮助", this);
		aboutPanel = new AboutPanel("关于", this);
		englishDictPanel = new EnglishDictPanel(
				"英汉词典", this);
		chineseDictPanel = new ChineseDictPanel(
				"汉英词典", this);
		bookmarkPanel = new BookmarkPanel("书签", this);
		historyPanel = new HistoryPanel("历史", this);

		// Registration order fixes the indices, and the main menu must exist before
		// showScreen(mainMenuIndex) below.
		mainMenuIndex = addScreen(new MainMenuPanel("主菜单", this));
		englishScreenIndex = addScreen(englishDictPanel);
		chineseScreenIndex = addScreen(chineseDictPanel);
		helpScreenIndex = addScreen(helpPanel);
		aboutScreenIndex = addScreen(aboutPanel);
		detailScreenIndex = addScreen(detailPanel);
		bookmarkScreenIndex = addScreen(bookmarkPanel);
		historyScreenIndex = addScreen(historyPanel);

		// 显示主菜单
		showScreen(mainMenuIndex);
	};

	// 主菜单项：0 英汉，1 汉英，2 帮助，3 关于，4 退出
	public final void switchTo(int index) {
		// Indices 0 to 4 match the main menu items; any other value only repaints.
		switch (index) {
		case 0:
			englishDictPanel.clear();
			showScreen(englishScreenIndex);
			break;
		case 1:
			chineseDictPanel.clear();
			showScreen(chineseScreenIndex);
			break;
		case 2:
			helpPanel.reset();
			showScreen(helpScreenIndex);
			// returnIndex is set after showScreen, so the help panel returns to the main menu even
			// though it was reset.
			helpPanel.returnIndex = mainMenuIndex;
			break;
		case 3:
			showScreen(aboutScreenIndex);
			aboutPanel.returnIndex = mainMenuIndex;
			break;
		case 4:
			// Returns early so the canvas is not repainted after exit.
			dict.exit();
			return;
		default:
			break;
		}
		repaint();
	}

	/**
	 * Chooses the soft-key commands for the screen at indexTo; the main menu gets none.
	 */
	private void updateCommands(int indexTo) {
		removeScreenCommands();
		if (indexTo == mainMenuIndex) {
			// 主菜单不添加命令
		} else if (indexTo == englishScreenIndex) {
			// “清除”,"返回“，"汉英"，"书签"，"历史"，"关于"，"帮助"，"退出"
			this.addCommand(clearCommand);
			this.addCommand(backCommand);
			this.addCommand(chineseEnglishCommand);
			this.addCommand(bookmarkCommand);
			this.addCommand(historyCommand);
			this.addCommand(super.aboutCommand);
			this.addCommand(super.helpCommand);
			this.addCommand(super.closeCommand);
		} else if (indexTo == chineseScreenIndex) {
			// “清除”，“英汉”，“书签”，“历史”，“关于”，“帮助”，“返回”，“退出”
			this.addCommand(clearCommand);
			this.addCommand(englishChineseCommand);
			this.addCommand(bookmarkCommand);
			this.addCommand(historyCommand);
			this.addCommand(super.aboutCommand);
			this.addCommand(super.helpCommand);
			this.addCommand(backCommand);
			this.addCommand(super.closeCommand);
		} else if (indexTo == helpScreenIndex || indexTo == aboutScreenIndex) {
			// “返回”，“退出“
			this.addCommand(backCommand);
			this.addCommand(super.closeCommand);
		} else if (indexTo == detailScreenIndex) {
			// “加入书签”，“返回”，“书签”，“历史”，“关于”，“帮助”，“退出”
			this.addCommand(addBookmarkCommand);
			this.addCommand(backCommand);
			this.addCommand(bookmarkCommand);
			this.addCommand(historyCommand);
			this.addCommand(super.aboutCommand);
			this.addCommand(super.helpCommand);
			this.addCommand(super.closeCommand);
		} else if (indexTo == historyScreenIndex
				|| indexTo == bookmarkScreenIndex) {
			// "删除"，“关于”，“帮助“，”返回“，”退出“
			this.addCommand(deleteCommand);
			this.addCommand(super.aboutCommand);
			this.addCommand(super.helpCommand);
			this.addCommand(backCommand);
			this.addCommand(super.closeCommand);
		}

		// The listener is set again after every swap, so commands from any screen reach
		// commandAction.
		this.setCommandListener(this);
	}

	public final void showScreen(int index) {
		// Captured before super.showScreen changes currentIndex. An old index of -1 is treated as
		// no screen shown yet, and in that case the canvas is made current below.
		int oldIndex = currentIndex;
		super.showScreen(index);

		updateCommands(index);

		if (index == mainMenuIndex) {
			// Returning to the main menu drops all navigation history, so back from later screens
			// starts fresh.
			screenStack.removeAllElements(); // Clear the screen stack
			englishDictPanel.clear();
			chineseDictPanel.clear();
		}

		if (oldIndex == -1) {
			dict.getDisplay().setCurrent(this);
		}
	}

	public final void paintBackground(Graphics g) {
		// If the image fails to load, the error is printed and the field stays null, so the load
		// is tried again on the next paint.
		if (backgroundImage == null)
			try {
				backgroundImage = Image.createImage("/res/back.png");
			} catch (Exception e) {
				e.printStackTrace();
			}

		// Copies the image's top-left region, sized to the canvas, to the origin with no
		// transform.
		g.drawRegion(backgroundImage, 0, 0, this.getWidth(), this.getHeight(),
				0, 0, 0, 0);
	}

	/**
	 * Clears the previous query so each search starts from an empty box.
	 */
	public final void showSearchBox() {
		searchBox.setString("");
		searchBox.addCommand(okCommand);
		searchBox.setCommandListener(this);
		dict.getDisplay().setCurrent(searchBox);
	}

	public final void commandAction(Command command, Displayable displayable) {
		if ((command == super.closeCommand) && (dict != null))
			dict.exit();
		else if ((command == exitCommand) && (dict != null))
			dict.exit();
		else if (command == super.helpCommand) {
			helpPanel.reset();
			// The return target is read before showScreen changes currentIndex; swapping these two
			// lines would make help return to itself.
			helpPanel.returnIndex = currentIndex;
			showScreen(helpScreenIndex);
			dict.getDisplay().setCurrent(this);
		} else if (command == super.aboutCommand) {
			aboutPanel.returnIndex = currentIndex;
			showScreen(aboutScreenIndex);
			dict.getDisplay().setCurrent(this);
		} else if (command == backCommand) {
			// Back follows the returnIndex of the current screen, not the screen stack.
			showScreen(currentScreen().returnIndex);
			dict.getDisplay().setCurrent(this);
		} else if (command == okCommand) {
			// okCommand only lives on the search box, so other displayables are ignored.
			if (displayable == searchBox) {
				// The Chinese screen is shown before the search so the results land on the visible
				// panel; showScreen clears panels only on the main menu.
				showScreen(chineseScreenIndex);
				chineseDictPanel.search(searchBox.getString());
				dict.getDisplay().setCurrent(this);
			}
		} else if (command == englishChineseCommand) {
			englishDictPanel.clear();
			showScreen(englishScreenIndex);
			dict.getDisplay().setCurrent(this);
		} else if (command == chineseEnglishCommand) {
			chineseDictPanel.clear();
			showScreen(chineseScreenIndex);
			dict.getDisplay().setCurrent(this);
		} else if (command == clearCommand) {
			// Clear acts only on the two dictionary screens; elsewhere it does nothing.
			if (currentIndex == englishScreenIndex) {
				englishDictPanel.clear();
			} else if(currentIndex ==  chineseScreenIndex) {
				chineseDictPanel.clear();
			}
		} else if (command == bookmarkCommand) {
			// From history, bookmarks inherit history's return target. From detail, mode 0 returns
			// to the English screen and any other mode to the Chinese one. Otherwise the list is
			// refreshed and returns to the current screen.
			if(currentIndex == historyScreenIndex) {
				bookmarkPanel.returnIndex = historyPanel.returnIndex;
			} else if(currentIndex == detailScreenIndex) {
				if(detailPanel.mode == 0) {
					bookmarkPanel.returnIndex = englishScreenIndex;
				} else {
					bookmarkPanel.returnIndex = chineseScreenIndex;
				}
			} else {
				bookmarkPanel.refresh();
				bookmarkPanel.returnIndex = currentIndex;
			}
			showScreen(bookmarkScreenIndex);
			dict.getDisplay().setCurrent(this);
		} else if (command == historyCommand) {
			// Mirrors the bookmark branch, with the roles of the two panels swapped.
			if(currentIndex == historyScreenIndex) {
				historyPanel.returnIndex = bookmarkPanel.returnIndex;
			} else if(currentIndex == detailScreenIndex) {
				if(detailPanel.mode == 0) {
					historyPanel.returnIndex = englishScreenIndex;
				} else {
					historyPanel.returnIndex = chineseScreenIndex;
				}
			}else {
				historyPanel.refresh();
				historyPanel.returnIndex = currentIndex;
			}
			showScreen(historyScreenIndex);
			dict.getDisplay().setCurrent(this);
		} else if(command == deleteCommand) {
			// Delete applies only to the list that is showing.
			if(currentIndex == bookmarkScreenIndex) {
				bookmarkPanel.deleteSelected();
			}else if(currentIndex == historyScreenIndex) {
				historyPanel.deleteSelected();
			}
		} else if(command == addBookmarkCommand) {
			// Bookmarks whatever word the detail panel last saved.
			addBookmark(detailPanel.mode, detailPanel.word, detailPanel.dictIndex, detailPanel.wordIndex);
		}
		
		
	}

	/**
	 * 保存详情
	 */
	public final void saveDetail(int language, int dictIndex, int wordIndex, String word,
			String explanation, String similar, String antonym) {
		// Language 0 is English-Chinese and 1 is Chinese-English; any other value returns without
		// changing screens or history.
		if (language == 0) {
			detailPanel.saveDetail(0, dictIndex, wordIndex, word, explanation,
					similar, antonym);
			detailPanel.returnIndex = englishScreenIndex;
			// Every detail shown through this method is also recorded in history.
			addHistory(language, word, dictIndex, wordIndex);
		} else if (language == 1) {
			detailPanel.saveDetail(1, dictIndex, wordIndex, word, explanation,
					similar, antonym);
			detailPanel.returnIndex = chineseScreenIndex;
			addHistory(language, word, dictIndex, wordIndex);
		} else {
			return;
		}

		showScreen(detailScreenIndex);// 显示详情页面
	}

	public final void showDetail(int language, int dictIndex, int wordIndex) {
		System.out.println("showDetail");
		if (language == 0) {
			// Hands the lookup to the matching dictionary panel and sets back to return to it.
			englishDictPanel.showDetail(language, dictIndex, wordIndex);
			detailPanel.returnIndex = englishScreenIndex;
		} else if (language == 1) {
			chineseDictPanel.showDetail(language, dictIndex, wordIndex);
			detailPanel.returnIndex = chineseScreenIndex;
		} else {
			return;
		}

		showScreen(detailScreenIndex);// 显示详情页面
	}

	private void addHistory(int language, String word, int dictIndex,
			int wordIndex) {
		historyPanel.addEntry(language, word, dictIndex, wordIndex);
	}

	/**
	 * Adds the entry, then opens the bookmark list. Back returns to the English screen for
	 * language 0 and to the Chinese screen for any other value.
	 */
	private void addBookmark(int language, String word, int dictIndex,
			int wordIndex) {
		bookmarkPanel.addEntry(language, word, dictIndex, wordIndex);
		if (language == 0) {
			bookmarkPanel.returnIndex = englishScreenIndex;
		} else {
			bookmarkPanel.returnIndex = chineseScreenIndex;
		}

		showScreen(bookmarkScreenIndex);// 显示书签列表
		dict.getDisplay().setCurrent(this);
	}
}
