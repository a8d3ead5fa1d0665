// Stand-in for Minecraft's Blocks: every block the mod names, registered as minecraft:<name>.
package net.minecraft.world.level.block;

import java.lang.reflect.Field;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    private static final Map<String, String> NAMES = Map.of("f_50016_", "air", "f_50752_", "bedrock", "f_50257_", "end_portal", "f_50567_", "sea_pickle");

    public static final Block f_50016_ = new Block(false), f_50257_ = new Block(false), f_50567_ = new Block(false);
    /**
     * All these are made solid and alike, where Minecraft's blocks differ in shape and properties.
     */
    public static final Block f_152467_ = b(), f_152468_ = b(), f_152469_ = b(), f_152470_ = b(), f_152471_ = b(), f_152472_ = b();
    public static final Block f_152473_ = b(), f_152474_ = b(), f_152475_ = b(), f_152479_ = b(), f_152481_ = b(), f_152482_ = b();
    public static final Block f_152484_ = b(), f_152485_ = b(), f_152486_ = b(), f_152488_ = b(), f_152490_ = b(), f_152491_ = b();
    public static final Block f_152492_ = b(), f_152493_ = b(), f_152494_ = b(), f_152495_ = b(), f_152496_ = b(), f_152500_ = b();
    public static final Block f_152505_ = b(), f_152506_ = b(), f_152511_ = b(), f_152512_ = b(), f_152513_ = b(), f_152514_ = b();
    public static final Block f_152516_ = b(), f_152517_ = b(), f_152519_ = b(), f_152520_ = b(), f_152521_ = b(), f_152522_ = b();
    public static final Block f_152523_ = b(), f_152525_ = b(), f_152527_ = b(), f_152528_ = b(), f_152529_ = b(), f_152530_ = b();
    public static final Block f_152533_ = b(), f_152534_ = b(), f_152536_ = b(), f_152540_ = b(), f_152541_ = b(), f_152542_ = b();
    public static final Block f_152543_ = b(), f_152544_ = b(), f_152545_ = b(), f_152546_ = b(), f_152547_ = b(), f_152549_ = b();
    public static final Block f_152550_ = b(), f_152551_ = b(), f_152555_ = b(), f_152559_ = b(), f_152589_ = b(), f_152593_ = b();
    public static final Block f_152594_ = b(), f_152595_ = b(), f_152598_ = b(), f_152600_ = b(), f_220831_ = b(), f_220832_ = b();
    public static final Block f_220833_ = b(), f_220835_ = b(), f_220836_ = b(), f_220837_ = b(), f_220838_ = b(), f_220840_ = b();
    public static final Block f_220842_ = b(), f_220846_ = b(), f_220848_ = b(), f_220850_ = b(), f_220851_ = b(), f_220852_ = b();
    public static final Block f_220853_ = b(), f_220855_ = b(), f_220856_ = b(), f_220857_ = b(), f_220858_ = b(), f_220862_ = b();
    public static final Block f_220865_ = b(), f_243755_ = b(), f_244004_ = b(), f_244183_ = b(), f_244313_ = b(), f_244396_ = b();
    public static final Block f_244477_ = b(), f_244489_ = b(), f_244549_ = b(), f_244625_ = b(), f_244641_ = b(), f_244648_ = b();
    public static final Block f_256740_ = b(), f_256831_ = b(), f_271115_ = b(), f_271145_ = b(), f_271169_ = b(), f_271170_ = b();
    public static final Block f_271206_ = b(), f_271219_ = b(), f_271227_ = b(), f_271274_ = b(), f_271301_ = b(), f_271304_ = b();
    public static final Block f_271326_ = b(), f_271329_ = b(), f_271348_ = b(), f_271350_ = b(), f_271396_ = b(), f_49990_ = b();
    public static final Block f_49991_ = b(), f_49992_ = b(), f_49993_ = b(), f_49994_ = b(), f_49995_ = b(), f_49996_ = b();
    public static final Block f_49997_ = b(), f_49999_ = b(), f_50001_ = b(), f_50002_ = b(), f_50003_ = b(), f_50004_ = b();
    public static final Block f_50006_ = b(), f_50007_ = b(), f_50008_ = b(), f_50009_ = b(), f_50010_ = b(), f_50011_ = b();
    public static final Block f_50013_ = b(), f_50014_ = b(), f_50015_ = b(), f_50017_ = b(), f_50018_ = b(), f_50019_ = b();
    public static final Block f_50021_ = b(), f_50022_ = b(), f_50024_ = b(), f_50025_ = b(), f_50026_ = b(), f_50027_ = b();
    public static final Block f_50028_ = b(), f_50032_ = b(), f_50034_ = b(), f_50035_ = b(), f_50037_ = b(), f_50038_ = b();
    public static final Block f_50039_ = b(), f_50042_ = b(), f_50043_ = b(), f_50044_ = b(), f_50046_ = b(), f_50047_ = b();
    public static final Block f_50048_ = b(), f_50049_ = b(), f_50050_ = b(), f_50051_ = b(), f_50052_ = b(), f_50053_ = b();
    public static final Block f_50054_ = b(), f_50055_ = b(), f_50056_ = b(), f_50057_ = b(), f_50059_ = b(), f_50060_ = b();
    public static final Block f_50061_ = b(), f_50065_ = b(), f_50067_ = b(), f_50068_ = b(), f_50069_ = b(), f_50072_ = b();
    public static final Block f_50073_ = b(), f_50074_ = b(), f_50075_ = b(), f_50076_ = b(), f_50077_ = b(), f_50078_ = b();
    public static final Block f_50080_ = b(), f_50081_ = b(), f_50082_ = b(), f_50083_ = b(), f_50084_ = b(), f_50085_ = b();
    public static final Block f_50086_ = b(), f_50089_ = b(), f_50091_ = b(), f_50093_ = b(), f_50094_ = b(), f_50096_ = b();
    public static final Block f_50097_ = b(), f_50098_ = b(), f_50099_ = b(), f_50101_ = b(), f_50102_ = b(), f_50104_ = b();
    public static final Block f_50105_ = b(), f_50106_ = b(), f_50107_ = b(), f_50108_ = b(), f_50111_ = b(), f_50112_ = b();
    public static final Block f_50123_ = b(), f_50124_ = b(), f_50126_ = b(), f_50128_ = b(), f_50129_ = b(), f_50130_ = b();
    public static final Block f_50132_ = b(), f_50133_ = b(), f_50134_ = b(), f_50137_ = b(), f_50138_ = b(), f_50139_ = b();
    public static final Block f_50140_ = b(), f_50141_ = b(), f_50143_ = b(), f_50144_ = b(), f_50146_ = b(), f_50148_ = b();
    public static final Block f_50154_ = b(), f_50165_ = b(), f_50166_ = b(), f_50167_ = b(), f_50170_ = b(), f_50171_ = b();
    public static final Block f_50172_ = b(), f_50173_ = b(), f_50174_ = b(), f_50180_ = b(), f_50181_ = b(), f_50182_ = b();
    public static final Block f_50183_ = b(), f_50184_ = b(), f_50186_ = b(), f_50191_ = b(), f_50192_ = b(), f_50193_ = b();
    public static final Block f_50196_ = b(), f_50197_ = b(), f_50198_ = b(), f_50199_ = b(), f_50201_ = b(), f_50202_ = b();
    public static final Block f_50203_ = b(), f_50204_ = b(), f_50205_ = b(), f_50207_ = b(), f_50208_ = b(), f_50210_ = b();
    public static final Block f_50211_ = b(), f_50212_ = b(), f_50213_ = b(), f_50214_ = b(), f_50216_ = b(), f_50219_ = b();
    public static final Block f_50220_ = b(), f_50221_ = b(), f_50222_ = b(), f_50223_ = b(), f_50224_ = b(), f_50225_ = b();
    public static final Block f_50226_ = b(), f_50227_ = b(), f_50251_ = b(), f_50254_ = b(), f_50255_ = b(), f_50256_ = b();
    public static final Block f_50258_ = b(), f_50259_ = b(), f_50260_ = b(), f_50261_ = b(), f_50262_ = b(), f_50264_ = b();
    public static final Block f_50271_ = b(), f_50272_ = b(), f_50273_ = b(), f_50285_ = b(), f_50286_ = b(), f_50288_ = b();
    public static final Block f_50289_ = b(), f_50290_ = b(), f_50291_ = b(), f_50292_ = b(), f_50294_ = b(), f_50295_ = b();
    public static final Block f_50297_ = b(), f_50298_ = b(), f_50299_ = b(), f_50300_ = b(), f_50301_ = b(), f_50304_ = b();
    public static final Block f_50305_ = b(), f_50306_ = b(), f_50307_ = b(), f_50308_ = b(), f_50309_ = b(), f_50318_ = b();
    public static final Block f_50319_ = b(), f_50322_ = b(), f_50323_ = b(), f_50324_ = b(), f_50326_ = b(), f_50327_ = b();
    public static final Block f_50328_ = b(), f_50330_ = b(), f_50332_ = b(), f_50334_ = b(), f_50335_ = b(), f_50337_ = b();
    public static final Block f_50338_ = b(), f_50339_ = b(), f_50340_ = b(), f_50341_ = b(), f_50343_ = b(), f_50344_ = b();
    public static final Block f_50346_ = b(), f_50347_ = b(), f_50348_ = b(), f_50349_ = b(), f_50350_ = b(), f_50352_ = b();
    public static final Block f_50354_ = b(), f_50355_ = b(), f_50357_ = b(), f_50359_ = b(), f_50360_ = b(), f_50361_ = b();
    public static final Block f_50363_ = b(), f_50364_ = b(), f_50366_ = b(), f_50367_ = b(), f_50368_ = b(), f_50369_ = b();
    public static final Block f_50370_ = b(), f_50372_ = b(), f_50373_ = b(), f_50374_ = b(), f_50375_ = b(), f_50376_ = b();
    public static final Block f_50377_ = b(), f_50378_ = b(), f_50379_ = b(), f_50386_ = b(), f_50387_ = b(), f_50394_ = b();
    public static final Block f_50395_ = b(), f_50396_ = b(), f_50397_ = b(), f_50398_ = b(), f_50401_ = b(), f_50402_ = b();
    public static final Block f_50403_ = b(), f_50404_ = b(), f_50405_ = b(), f_50410_ = b(), f_50412_ = b(), f_50415_ = b();
    public static final Block f_50416_ = b(), f_50417_ = b(), f_50418_ = b(), f_50419_ = b(), f_50421_ = b(), f_50422_ = b();
    public static final Block f_50424_ = b(), f_50425_ = b(), f_50426_ = b(), f_50427_ = b(), f_50428_ = b(), f_50440_ = b();
    public static final Block f_50441_ = b(), f_50442_ = b(), f_50443_ = b(), f_50446_ = b(), f_50447_ = b(), f_50448_ = b();
    public static final Block f_50450_ = b(), f_50451_ = b(), f_50452_ = b(), f_50455_ = b(), f_50458_ = b(), f_50459_ = b();
    public static final Block f_50460_ = b(), f_50461_ = b(), f_50462_ = b(), f_50464_ = b(), f_50465_ = b(), f_50467_ = b();
    public static final Block f_50469_ = b(), f_50470_ = b(), f_50473_ = b(), f_50476_ = b(), f_50477_ = b(), f_50478_ = b();
    public static final Block f_50481_ = b(), f_50482_ = b(), f_50483_ = b(), f_50486_ = b(), f_50487_ = b(), f_50488_ = b();
    public static final Block f_50489_ = b(), f_50490_ = b(), f_50491_ = b(), f_50492_ = b(), f_50494_ = b(), f_50495_ = b();
    public static final Block f_50497_ = b(), f_50498_ = b(), f_50500_ = b(), f_50501_ = b(), f_50502_ = b(), f_50503_ = b();
    public static final Block f_50504_ = b(), f_50507_ = b(), f_50508_ = b(), f_50509_ = b(), f_50510_ = b(), f_50511_ = b();
    public static final Block f_50513_ = b(), f_50514_ = b(), f_50516_ = b(), f_50517_ = b(), f_50518_ = b(), f_50519_ = b();
    public static final Block f_50520_ = b(), f_50521_ = b(), f_50522_ = b(), f_50523_ = b(), f_50524_ = b(), f_50527_ = b();
    public static final Block f_50528_ = b(), f_50529_ = b(), f_50530_ = b(), f_50531_ = b(), f_50533_ = b(), f_50534_ = b();
    public static final Block f_50536_ = b(), f_50537_ = b(), f_50538_ = b(), f_50539_ = b(), f_50540_ = b(), f_50543_ = b();
    public static final Block f_50544_ = b(), f_50545_ = b(), f_50546_ = b(), f_50552_ = b(), f_50553_ = b(), f_50554_ = b();
    public static final Block f_50555_ = b(), f_50568_ = b(), f_50573_ = b(), f_50575_ = b(), f_50576_ = b(), f_50582_ = b();
    public static final Block f_50584_ = b(), f_50585_ = b(), f_50586_ = b(), f_50587_ = b(), f_50594_ = b(), f_50595_ = b();
    public static final Block f_50596_ = b(), f_50597_ = b(), f_50599_ = b(), f_50601_ = b(), f_50604_ = b(), f_50606_ = b();
    public static final Block f_50610_ = b(), f_50612_ = b(), f_50616_ = b(), f_50617_ = b(), f_50618_ = b(), f_50619_ = b();
    public static final Block f_50620_ = b(), f_50621_ = b(), f_50625_ = b(), f_50628_ = b(), f_50635_ = b(), f_50640_ = b();
    public static final Block f_50652_ = b(), f_50653_ = b(), f_50654_ = b(), f_50655_ = b(), f_50656_ = b(), f_50657_ = b();
    public static final Block f_50658_ = b(), f_50659_ = b(), f_50660_ = b(), f_50661_ = b(), f_50662_ = b(), f_50663_ = b();
    public static final Block f_50664_ = b(), f_50665_ = b(), f_50666_ = b(), f_50667_ = b(), f_50668_ = b(), f_50669_ = b();
    public static final Block f_50670_ = b(), f_50671_ = b(), f_50672_ = b(), f_50674_ = b(), f_50677_ = b(), f_50678_ = b();
    public static final Block f_50679_ = b(), f_50680_ = b(), f_50681_ = b(), f_50682_ = b(), f_50683_ = b(), f_50684_ = b();
    public static final Block f_50685_ = b(), f_50686_ = b(), f_50687_ = b(), f_50688_ = b(), f_50689_ = b(), f_50690_ = b();
    public static final Block f_50692_ = b(), f_50695_ = b(), f_50696_ = b(), f_50697_ = b(), f_50698_ = b(), f_50699_ = b();
    public static final Block f_50700_ = b(), f_50701_ = b(), f_50702_ = b(), f_50704_ = b(), f_50705_ = b(), f_50706_ = b();
    public static final Block f_50715_ = b(), f_50716_ = b(), f_50717_ = b(), f_50718_ = b(), f_50719_ = b(), f_50720_ = b();
    public static final Block f_50721_ = b(), f_50722_ = b(), f_50723_ = b(), f_50724_ = b(), f_50729_ = b(), f_50742_ = b();
    public static final Block f_50743_ = b(), f_50744_ = b(), f_50745_ = b(), f_50752_ = b();

    private static Block b() {
        return new Block(true);
    }

    static {
        // Fields not in NAMES are registered under their own field name in the minecraft
        // namespace, so their ids differ from Minecraft's block ids.
        for (Field field : Blocks.class.getFields()) {
            try {
                ForgeRegistries.BLOCKS.register(new ResourceLocation(NAMES.getOrDefault(field.getName(), field.getName())), (Block) field.get(null));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
